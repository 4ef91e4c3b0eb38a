/*
 * Sets a joining player up: it fills the hotbar, marks lobby.build holders in Main.build, builds
 * the scoreboard team and then applies visibility. Hidings.hide and hideBack run last, so the
 * player is already fully set up when visibility is applied in both directions.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.General.Listeners;

import de.GarmeVan.LufthansaAG.LobbySystem.Friends.Items.FriendHead;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.Items.HidePlayers;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.Hidings;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.LobbyBoard;
import de.GarmeVan.LufthansaAG.LobbySystem.Items.LobbySwitcher;
import de.GarmeVan.LufthansaAG.LobbySystem.Items.Navigator;
import de.GarmeVan.LufthansaAG.LobbySystem.Items.SilentLobby;
import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.PlayerInventory;

public class JoinListener
implements Listener
{
  public JoinListener(Main lobby) {}
  
  /**
   * Gives the hotbar, the scoreboard and the visibility rules both ways; lobby.build players go
   * into build mode.
   */
  @EventHandler
  public void on(PlayerJoinEvent e)
  {
    Player p = e.getPlayer();
    PlayerInventory inv = p.getInventory();
    // Clearing first removes anything left from an earlier session, so slots 2, 3, 5 and 6 stay
    // empty.
    inv.clear();
    inv.setItem(0, new Navigator().item());
    inv.setItem(1, HidePlayers.item(p));
    inv.setItem(4, SilentLobby.item());
    inv.setItem(7, new LobbySwitcher().item());
    inv.setItem(8, FriendHead.item(p));
    if (p.hasPermission("lobby.build")) {
      // Players in this list may move items, as HotbarTest's build check shows.
      Main.build.add(p);
    }
    LobbyBoard.setTeam(p);
    // This is the same hide-then-hideBack pair that InteractListener uses when a player leaves the
    // silent lobby. In HotbarTest, Alex's hide setting 0 keeps Steve, who joins later, hidden from
    // Alex.
    Hidings.hide(p);
    Hidings.hideBack(p);
  }
}
