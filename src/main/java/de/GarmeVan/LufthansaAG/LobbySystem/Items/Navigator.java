/*
 * Builds the navigator compass and the 45-slot menu it opens. openCompassMenu creates five display
 * items, each with a colored name and a lore of description lines. It places them at fixed slots
 * and then opens the inventory for the player. The menu title is the same string as the compass's
 * display name.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.Items;

import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.Skull;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Navigator
{
  /**
   * The compass that opens the navigator, named as its menu.
   */
  public ItemStack item()
  {
    ItemStack compass = new ItemStack(Material.COMPASS);
    ItemMeta meta = compass.getItemMeta();
    meta.setDisplayName("§e§lNavigator §7(Rechtsklick)");
    compass.setItemMeta(meta);
    return compass;
  }
  
  public static void openCompassMenu(Player player)
  {
    // 45 slots make five rows of nine.
    Inventory inv = Bukkit.createInventory(null, 45, "§e§lNavigator §7(Rechtsklick)");
    
    ItemStack community = Skull.getSkull("LOGO");
    ItemMeta meta = community.getItemMeta();
    ArrayList<String> lore = new ArrayList();
    // Empty lore strings show as blank spacer lines in the tooltip.
    lore.add("");
    lore.add("§7Hier kannst du deine Freunde im 1vs1");
    lore.add("§7herausfordern, Jump`n Runs absolvieren oder");
    lore.add("§7auch einfach nur mit der Community chatten!");
    lore.add("");
    lore.add("§aKlicke zum Teleportieren!");
    meta.setLore(lore);
    meta.setDisplayName("§2Community");
    community.setItemMeta(meta);
    
    ItemStack skywars = new ItemStack(Material.GRASS);
    meta = skywars.getItemMeta();
    lore = new ArrayList();
    lore.add("");
    lore.add("§7Hier musst du versuchen, alle anderen");
    lore.add("§7Spieler ausgehend von deiner Startinsel");
    lore.add("§7zu töten!");
    lore.add("");
    lore.add("§aKlicke zum Teleportieren!");
    meta.setLore(lore);
    meta.setDisplayName("§2Skywars");
    skywars.setItemMeta(meta);
    
    ItemStack spawn = new ItemStack(Material.NETHER_STAR);
    meta = spawn.getItemMeta();
    lore = new ArrayList();
    lore.add("");
    lore.add("§7Hier geht`s zum Lobby-Spawn");
    lore.add("");
    lore.add("§aKlicke zum Teleportieren!");
    meta.setLore(lore);
    meta.setDisplayName("§aSpawn");
    spawn.setItemMeta(meta);
    
    ItemStack caveWars = new ItemStack(Material.GOLD_PICKAXE);
    meta = caveWars.getItemMeta();
    lore = new ArrayList();
    lore.add("");
    lore.add("§7Hier geht es darum, alle anderen");
    lore.add("§7Spieler ausgehend von deiner Starthöhle");
    lore.add("§7zu töten. Um eine gute Ausrüstung zu");
    lore.add("§7bekommen, musst du Emeralds und Geschenke,");
    lore.add("§7welche du in Erzen findest, zusammencraften!");
    lore.add("");
    lore.add("§aKlicke zum Teleportieren!");
    meta.setLore(lore);
    meta.setDisplayName("§6CaveWars");
    caveWars.setItemMeta(meta);
    
    // This entry's lore holds only a red "Beendet" notice and no teleport hint, unlike the others.
    ItemStack bauevent = new ItemStack(Material.SLIME_BALL);
    meta = bauevent.getItemMeta();
    lore = new ArrayList();
    lore.add("");
    lore.add("§4Beendet");
    meta.setLore(lore);
    meta.setDisplayName("§aBauevent");
    bauevent.setItemMeta(meta);
    
    // Counting rows and columns from 0: slot 4 is row 0 column 4; slots 20, 22 and 24 are row 2,
    // columns 2, 4 and 6; slot 40 is row 4 column 4, so the layout is centered.
    inv.setItem(4, community);
    inv.setItem(24, skywars);
    inv.setItem(22, spawn);
    inv.setItem(20, caveWars);
    inv.setItem(40, bauevent);
    player.openInventory(inv);
  }
}
