/*
 * Builds the lobby-switcher item and the menu it leads to. openLobbyMenu works in an async task,
 * going through four lobbies in a fixed order. For each it asks players for that lobby's row in
 * the lobbys table, picks one of three skull items (this server, offline, online) and appends it
 * to a 9-slot inventory, so the lobbies fill slots 0 to 3. Only after all four are built is a
 * second task scheduled on the server thread to open the inventory. players pairs the stored
 * current count with this server's own max-player setting.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.Items;

import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.Skull;
import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LobbySwitcher
{
  /**
   * The nether star that opens the lobby switcher.
   */
  public ItemStack item()
  {
    ItemStack star = new ItemStack(Material.NETHER_STAR);
    ItemMeta meta = star.getItemMeta();
    meta.setDisplayName("§6§lLobby-Switcher §7(Rechtsklick)");
    star.setItemMeta(meta);
    return star;
  }
  
  public static void openLobbyMenu(final Player player)
  {
    // The database queries block, so the whole build runs off the server thread.
    Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable()
    {
      public void run() {
        final Inventory inv = Bukkit.createInventory(null, 9, "§6§lLobby-Switcher");
        // t stays false here, so each of the four blocks below runs.
        boolean t = false;
        System.out.println(Main.getInstance().getServer().getPort() + " " + Bukkit.getPort());
        
        if (!t)
        {
          // Each block makes the same three-way choice: if this server listens on the block's
          // port, the head marks it as the player's current lobby; else if the second value is 0
          // it is shown gray as offline; otherwise it shows as online.
          Integer[] players = LobbySwitcher.players(26675, "lobby1");
          ItemStack i1 = null;
          if (Main.getInstance().getServer().getPort() == 26675)
          {
            i1 = Skull.getSkull("ExampleHeadA");
            ItemMeta meta = i1.getItemMeta();
            meta.setDisplayName("§2Lobby1");
            ArrayList<String> lore = new ArrayList();
            // Lore shows current/max, e.g. a stored count of 12 with a max of 50 reads "12/50".
            lore.add("§7" + players[0] + "/" + players[1]);
            lore.add("");
            lore.add("§6Du befindest dich auf dieser Lobby!");
            meta.setLore(lore);
            i1.setItemMeta(meta);
          } else if (players[1].intValue() == 0)
          {
            i1 = Skull.getSkull("ExampleHeadB");
            ItemMeta meta = i1.getItemMeta();
            meta.setDisplayName("§7Lobby1");
            ArrayList<String> lore = new ArrayList();
            lore.add("§coffline!");
            meta.setLore(lore);
            i1.setItemMeta(meta);
          }
          else
          {
            i1 = Skull.getSkull("ExampleHeadC");
            ItemMeta meta = i1.getItemMeta();
            meta.setDisplayName("§2Lobby1");
            ArrayList<String> lore = new ArrayList();
            lore.add("§7" + players[0] + "/" + players[1]);
            lore.add("");
            lore.add("§aonline!");
            meta.setLore(lore);
            i1.setItemMeta(meta);
          }
          // addItem fills the first free slot, so lobby1 lands in slot 0.
          inv.addItem(new ItemStack[] { i1 });
        }
        if (!t)
        {
          // Same logic for lobby2, which goes to slot 1.
          Integer[] players = LobbySwitcher.players(20002, "lobby2");
          ItemStack i1 = null;
          if (Main.getInstance().getServer().getPort() == 20002)
          {
            i1 = Skull.getSkull("ExampleHeadA");
            ItemMeta meta = i1.getItemMeta();
            meta.setDisplayName("§2Lobby2");
            ArrayList<String> lore = new ArrayList();
            lore.add("§7" + players[0] + "/" + players[1]);
            lore.add("");
            lore.add("§6Du befindest dich auf dieser Lobby!");
            meta.setLore(lore);
            i1.setItemMeta(meta);
          } else if (players[1].intValue() == 0)
          {
            i1 = Skull.getSkull("ExampleHeadB");
            ItemMeta meta = i1.getItemMeta();
            meta.setDisplayName("§7Lobby2");
            ArrayList<String> lore = new ArrayList();
            lore.add("§coffline!");
            meta.setLore(lore);
            i1.setItemMeta(meta);
          }
          else
          {
            i1 = Skull.getSkull("ExampleHeadC");
            ItemMeta meta = i1.getItemMeta();
            meta.setDisplayName("§2Lobby2");
            ArrayList<String> lore = new ArrayList();
            lore.add("§7" + players[0] + "/" + players[1]);
            lore.add("");
            lore.add("§aonline!");
            meta.setLore(lore);
            i1.setItemMeta(meta);
          }
          inv.addItem(new ItemStack[] { i1 });
        }
        if (!t)
        {
          // Same logic for lobby3, which goes to slot 2.
          Integer[] players = LobbySwitcher.players(20003, "lobby3");
          ItemStack i1 = null;
          if (Main.getInstance().getServer().getPort() == 20003)
          {
            i1 = Skull.getSkull("ExampleHeadA");
            ItemMeta meta = i1.getItemMeta();
            meta.setDisplayName("§2Lobby3");
            ArrayList<String> lore = new ArrayList();
            lore.add("§7" + players[0] + "/" + players[1]);
            lore.add("");
            lore.add("§6Du befindest dich auf dieser Lobby!");
            meta.setLore(lore);
            i1.setItemMeta(meta);
          } else if (players[1].intValue() == 0)
          {
            i1 = Skull.getSkull("ExampleHeadB");
            ItemMeta meta = i1.getItemMeta();
            meta.setDisplayName("§7Lobby3");
            ArrayList<String> lore = new ArrayList();
            lore.add("§coffline!");
            meta.setLore(lore);
            i1.setItemMeta(meta);
          }
          else
          {
            i1 = Skull.getSkull("ExampleHeadC");
            ItemMeta meta = i1.getItemMeta();
            meta.setDisplayName("§2Lobby3");
            ArrayList<String> lore = new ArrayList();
            lore.add("§7" + players[0] + "/" + players[1]);
            lore.add("");
            lore.add("§aonline!");
            meta.setLore(lore);
            i1.setItemMeta(meta);
          }
          inv.addItem(new ItemStack[] { i1 });
        }
        if (!t)
        {
          // Same logic for lobby4, which goes to slot 3.
          Integer[] players = LobbySwitcher.players(20004, "lobby4");
          ItemStack i1 = null;
          if (Main.getInstance().getServer().getPort() == 20004)
          {
            i1 = Skull.getSkull("ExampleHeadA");
            ItemMeta meta = i1.getItemMeta();
            meta.setDisplayName("§2Lobby4");
            ArrayList<String> lore = new ArrayList();
            lore.add("§7" + players[0] + "/" + players[1]);
            lore.add("");
            lore.add("§6Du befindest dich auf dieser Lobby!");
            meta.setLore(lore);
            i1.setItemMeta(meta);
          } else if (players[1].intValue() == 0)
          {
            i1 = Skull.getSkull("ExampleHeadB");
            ItemMeta meta = i1.getItemMeta();
            meta.setDisplayName("§7Lobby4");
            ArrayList<String> lore = new ArrayList();
            lore.add("§coffline!");
            meta.setLore(lore);
            i1.setItemMeta(meta);
          }
          else
          {
            i1 = Skull.getSkull("ExampleHeadC");
            ItemMeta meta = i1.getItemMeta();
            meta.setDisplayName("§2Lobby4");
            ArrayList<String> lore = new ArrayList();
            lore.add("§7" + players[0] + "/" + players[1]);
            lore.add("");
            lore.add("§aonline!");
            meta.setLore(lore);
            i1.setItemMeta(meta);
          }
          inv.addItem(new ItemStack[] { i1 });
        }
        

        // Opening an inventory is Bukkit API work that belongs on the server thread, so the
        // finished inventory is handed back there.
        Bukkit.getScheduler().runTask(Main.getInstance(), new Runnable()
        {
          public void run() {
            player.openInventory(inv);
          }
        });
      }
    });
  }
  
  /**
   * Returns a two-element array: [0] is the current value stored for id in lobbys, [1] is this
   * server's max players.
   */
  static Integer[] players(int port, String id) {
    Integer[] i = new Integer[2];
    PreparedStatement ps = null;
    ResultSet rs = null;
    int s = 0;
    try
    {
      ps = Main.friendsMySQL.getConnection().prepareStatement("SELECT current FROM lobbys WHERE id = ?");
      ps.setString(1, id);
      rs = ps.executeQuery();
      // If several rows match, the last one wins; with no row, s stays 0.
      while (rs.next()) {
        s = rs.getInt("current");
      }
    } catch (Exception e) {
      // Any exception, such as a failed query, is logged and leaves the count at 0, so the lobby
      // still gets a head.
      e.printStackTrace();
    }
    finally
    {
      try
      {
        if (rs != null) {
          rs.close();
        }
        if (ps != null) {
          ps.close();
        }
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    i[0] = Integer.valueOf(s);
    i[1] = Integer.valueOf(Bukkit.getServer().getMaxPlayers());
    return i;
  }
}
