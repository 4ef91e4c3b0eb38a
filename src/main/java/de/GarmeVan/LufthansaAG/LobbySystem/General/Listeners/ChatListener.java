/*
 * Formats chat for ordinary players and blocks it for anyone in Main.silenthub, who get a notice
 * instead while their PlayerChatEvent is cancelled; the constructor ignores its argument.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.General.Listeners;

import de.GarmeVan.LufthansaAG.LobbySystem.General.utils.prefixes;
import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatListener
implements Listener
{
  public ChatListener(Main lobby) {}
  
  @EventHandler
  public void on(PlayerChatEvent e)
  {
    if (Main.silenthub.contains(e.getPlayer()))
    {
      e.getPlayer().sendMessage(Main.prefix + "§cIn der Silent-Lobby kannst du nicht chatten!");
      e.setCancelled(true);
    }
    else
    {
      Player p = e.getPlayer();
      String msg = e.getMessage();
      String pr = prefixes.get(p);
      // Players with no entry in prefixes get a plain gray name.
      if (pr == null) {
        pr = "§7";
      }
      // The message is spliced into the format string itself, so each % is doubled; otherwise
      // Bukkit's format step would read it as a specifier, e.g. "100%" would break.
      e.setFormat(pr + p.getName() + "§r §8» §r" + msg.replaceAll("%", "%%"));
    }
  }
}
