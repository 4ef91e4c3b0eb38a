/*
 * Suppresses the quit broadcast: each PlayerQuitEvent gets a null quit message, so no leave notice
 * is sent; the constructor ignores its argument.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.General.Listeners;

import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener
implements Listener
{
  public QuitListener(Main lobby) {}
  
  @EventHandler
  public void on(PlayerQuitEvent event)
  {
    event.setQuitMessage(null);
  }
}
