/*
 * Handles right-clicks with a hotbar item. It picks an action from the item's material: four items
 * open a menu, and the TNT moves the player in or out of the silent lobby that is kept in
 * Main.silenthub. Only clicks with one of these five materials are cancelled; any other click is
 * left to the game.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.General.Listeners;

import de.GarmeVan.LufthansaAG.LobbySystem.Friends.Items.HidePlayers;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.Hidings;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.friendMethods;
import de.GarmeVan.LufthansaAG.LobbySystem.Items.LobbySwitcher;
import de.GarmeVan.LufthansaAG.LobbySystem.Items.Navigator;
import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener
implements Listener
{
  public InteractListener(Main lobby) {}
  
  /**
   * A right-click with a hotbar item opens its menu; the TNT toggles the silent lobby.
   */
  @EventHandler
  public void on(PlayerInteractEvent e)
  {
    // Left clicks, pressure plates and clicks with an empty hand pass through without being
    // cancelled.
    if (((e.getAction() != Action.RIGHT_CLICK_AIR) && (e.getAction() != Action.RIGHT_CLICK_BLOCK)) || (e.getItem() == null)) {
      return;
    }
    Player p = e.getPlayer();
    Material type = e.getItem().getType();
    if (type == Material.SKULL_ITEM) {
      friendMethods.openMainInv(p, 1);
    } else if (type == Material.BLAZE_ROD) {
      HidePlayers.openHideMenu(p);
    } else if (type == Material.COMPASS) {
      Navigator.openCompassMenu(p);
    } else if (type == Material.NETHER_STAR) {
      LobbySwitcher.openLobbyMenu(p);
    } else if (type == Material.TNT) {
      // In the silent lobby a player sees nobody and nobody sees him; leaving it sets visibility
      // back by everyone's hide setting.
      if (Main.silenthub.remove(p))
      {
        Hidings.hide(p);
        Hidings.hideBack(p);
        p.sendMessage(Main.prefix + "§cDu hast die Silent-Lobby verlassen!");
      }
      else
      {
        // The player is recorded before anyone is hidden. The loop covers only players online now;
        // HotbarTest shows that someone joining later is also hidden both ways.
        Main.silenthub.add(p);
        for (Player pp : Bukkit.getOnlinePlayers())
        {
          p.hidePlayer(pp);
          pp.hidePlayer(p);
        }
        p.sendMessage(Main.prefix + "§aDu hast die Silent-Lobby betreten!");
      }
    } else {
      // Other items return before the cancel, so their normal use still happens.
      return;
    }
    // Cancelling stops the held item's own effect, for example placing the TNT or skull as a
    // block.
    e.setCancelled(true);
  }
}
