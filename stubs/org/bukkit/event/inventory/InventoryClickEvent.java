// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	final Player who;
	final Inventory inventory;
	final int slot;

	public InventoryClickEvent(Player who, Inventory inventory, int slot) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() { return who; }
	public Inventory getInventory() { return inventory; }
	public int getRawSlot() { return slot; }

	/** Raw slots past the open inventory are the player's slots 9 to 35, then his hotbar 0 to 8. */
	public ItemStack getCurrentItem() {
		int own = slot - inventory.getSize();
		return own < 0 ? inventory.getItem(slot) : who.getInventory().getItem(own < 27 ? own + 9 : own - 27);
	}
}
