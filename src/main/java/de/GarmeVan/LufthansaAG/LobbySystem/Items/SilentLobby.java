/*
 * Builds the Silent-Lobby item: one stack from legacy numeric id 46, data value 0, with a bold red
 * display name.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.Items;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SilentLobby
{
  public static ItemStack item() {
    ItemStack tnt = new ItemStack(46, 1, (short)0);
    ItemMeta meta_tnt = tnt.getItemMeta();
    meta_tnt.setDisplayName("§c§lSilent-Lobby §7(Rechtsklick)");
    tnt.setItemMeta(meta_tnt);
    return tnt;
  }
}
