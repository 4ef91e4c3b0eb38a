// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	int held;

	public PlayerInventory() { super(36, "Inventory"); }
	public void setHeldItemSlot(int slot) { held = slot; }
	public ItemStack getItemInHand() { return getItem(held); }
}
