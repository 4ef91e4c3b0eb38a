/*
 * Keeps chat away from players in Main.silenthub: for each asynchronous chat message, every such
 * player is dropped from the recipients, and the message is cancelled when its sender is one of
 * them.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.General.Listeners;

import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import java.util.ArrayList;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class SilentLobbyListener
implements Listener
{
  static ArrayList<Player> sl;
  
  public SilentLobbyListener(Main lobby)
  {
    // Each construction replaces the static list with a new empty one.
    sl = new ArrayList<Player>();
  }
  
  @EventHandler
  public void onPlayerChat(AsyncPlayerChatEvent e)
  {
    Set empfaenger = e.getRecipients();
    for (Player player : Main.silenthub)
    {
      empfaenger.remove(player);
      if (e.getPlayer() == player) {
        e.setCancelled(true);
      }
    }
  }
}
