package de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The menus for one friend and one friend request. InventoryListener tells them apart by their
 * titles and acts on the item types set here.
 */
public class menus {

	public static void openFriendMenu(Player p, String name, boolean online) {
		Inventory inv = Bukkit.createInventory(null, 9, "§bFriends: " + name);

		inv.setItem(1, item(Material.CHAINMAIL_CHESTPLATE, 0, "§eInvite to clan"));
		inv.setItem(2, item(Material.STORAGE_MINECART, 0, "§9Invite to party"));
		// Only an online friend can be jumped to.
		if (online)
			inv.setItem(3, item(Material.EYE_OF_ENDER, 0, "§aJump to " + name));
		inv.setItem(5, item(Material.LAVA_BUCKET, 0, "§cRemove friend"));
		inv.setItem(8, item(Material.IRON_DOOR, 0, "§7back"));

		p.openInventory(inv);
	}

	public static void openRequestMenu(Player p, String name) {
		Inventory inv = Bukkit.createInventory(null, 9, "§aRequests: " + name);

		// Dye 10 (lime) accepts and dye 1 (red) denies.
		inv.setItem(2, item(Material.INK_SACK, 10, "§aaccept"));
		inv.setItem(6, item(Material.INK_SACK, 1, "§cdeny"));
		inv.setItem(8, item(Material.IRON_DOOR, 0, "§7back"));

		p.openInventory(inv);
	}

	public static void openMainMenu(Player p) {
		friendMethods.openMainInv(p, 1);
	}

	private static ItemStack item(Material type, int data, String name) {
		ItemStack item = new ItemStack(type, 1, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
}
