// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

/** Carries an item and its NBT tag to the server's own item and back. */
public class CraftItemStack extends ItemStack {
	CraftItemStack(ItemStack item) { super(item); }

	public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack item) {
		return new net.minecraft.server.v1_8_R3.ItemStack(new ItemStack(item));
	}

	public static CraftItemStack asCraftMirror(net.minecraft.server.v1_8_R3.ItemStack item) {
		return new CraftItemStack(item.bukkit);
	}
}
