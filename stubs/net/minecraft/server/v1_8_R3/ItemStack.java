// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package net.minecraft.server.v1_8_R3;

/** The server's item: here it holds the plug-in's item and reads and writes that item's tag. */
public class ItemStack {
	public final org.bukkit.inventory.ItemStack bukkit;

	public ItemStack(org.bukkit.inventory.ItemStack bukkit) { this.bukkit = bukkit; }
	public boolean hasTag() { return bukkit.tag != null; }
	public NBTTagCompound getTag() { return bukkit.tag; }
	public void setTag(NBTTagCompound tag) { bukkit.tag = tag; }
}
