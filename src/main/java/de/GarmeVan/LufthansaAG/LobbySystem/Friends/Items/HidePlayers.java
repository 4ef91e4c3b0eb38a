/*
 * Provides the right-click item and menu for choosing player visibility. It also has helpers that
 * add or remove an empty enchantment list in an item's NBT, which makes the client draw the
 * enchantment glint without naming an enchantment. openHideMenu reads the player's hide setting
 * asynchronously and fills a 9-slot inventory with panes. It places three clay choices in slots 1,
 * 4 and 7, enchants the one matching the setting and opens the menu on the main thread.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.Friends.Items;

import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.friendMethods;
import de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils.settings;
import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.NBTTagList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HidePlayers {
	
public static ItemStack item(Player p) {
		
		ItemStack hider = new ItemStack(Material.BLAZE_ROD);
		
		ItemMeta meta = hider.getItemMeta();
		meta.setDisplayName("§6§lHide Players §7(rightclick)");
		hider.setItemMeta(meta);
		
		return hider;
	}
	
public static void openHideMenu(Player p) {
	
	Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable() {

		public void run() {
			
			Inventory inv = Bukkit.createInventory(null, 9, "§eHide Players");
			
			for(int i=0;i<9;i++) {
				
				ItemStack fill = new ItemStack(Material.STAINED_GLASS_PANE);
				ItemMeta meta = fill.getItemMeta();
				meta.setDisplayName("§0");
				fill.setItemMeta(meta);
				inv.setItem(i, fill);
			}
			
			// h picks the highlighted choice: 1 marks show all, 0 marks hide all, and any other
			// value marks hide special.
			int h = settings.getHideSetting(friendMethods.getUUID(p.getName()));
			
			ItemStack all = new ItemStack(Material.STAINED_CLAY,1, (short) 5);
			ItemMeta meta = all.getItemMeta();
			meta.setDisplayName("§ashow all players");
			all.setItemMeta(meta);
			if(h == 1)
				all = setEnchanted(all);
			inv.setItem(1,all);
			
			ItemStack special = new ItemStack(Material.STAINED_CLAY,1, (short) 10);
			meta = special.getItemMeta();
			meta.setDisplayName("§5hide special players");
			special.setItemMeta(meta);
			if(h != 0 && h != 1)
				special = setEnchanted(special);
			inv.setItem(4,special);
			
			ItemStack none = new ItemStack(Material.STAINED_CLAY,1, (short) 14);
			meta = none.getItemMeta();
			meta.setDisplayName("§chide all players");
			none.setItemMeta(meta);
			if(h == 0)
				none = setEnchanted(none);
			inv.setItem(7,none);
			
			Bukkit.getScheduler().runTask(Main.getInstance(), new Runnable() {

				public void run() {
					p.openInventory(inv);
				}
			});
		}
	});
	
	
}
	
	public static ItemStack setEnchanted(ItemStack item) {
		// asNMSCopy works on a copy, so the passed stack is left as it was, and the returned
		// mirror wraps the changed copy.
		net.minecraft.server.v1_8_R3.ItemStack s = CraftItemStack.asNMSCopy(item);
		NBTTagCompound t = null;
		// t becomes either a fresh compound attached to the copy or the copy's existing tag, so
		// NBT already on the item, such as its display name, is kept.
		if (!s.hasTag()) {
			t = new NBTTagCompound();
			s.setTag(t);
		}
		if (t == null)
			t = s.getTag();
		NBTTagList e = new NBTTagList();
		
		// Overwrites any existing ench list, so real enchantments on the item are replaced by the
		// empty list.
		t.set("ench", e);
		
		s.setTag(t);
		
		return CraftItemStack.asCraftMirror(s);
	}
	
	
	public static ItemStack removeEnchanted(ItemStack item) {
		net.minecraft.server.v1_8_R3.ItemStack s = CraftItemStack.asNMSCopy(item);
		NBTTagCompound t = null;
		if (!s.hasTag()) {
			t = new NBTTagCompound();
			s.setTag(t);
		}
		if (t == null)
			t = s.getTag();
		
		// Removing ench from a tag that lacks it leaves the tag unchanged, so this also works on
		// items that were never enchanted.
		t.remove("ench");
		
		s.setTag(t);
		
		return CraftItemStack.asCraftMirror(s);
	}
	
	
	
}
