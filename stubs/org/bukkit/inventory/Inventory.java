// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.inventory;

public class Inventory {
	final String title;
	final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getTitle() { return title; }
	public int getSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	public void clear() {
		for (int i = 0; i < items.length; i++)
			items[i] = null;
	}

	/** Puts each item into the first empty slot. */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add)
			for (int i = 0; i < items.length; i++)
				if (items[i] == null) {
					items[i] = item;
					break;
				}
	}

	/** The title, then each filled slot on a line of its own. */
	public String toString() {
		StringBuilder s = new StringBuilder("\"" + title + "\"");
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				s.append("\n  ").append(i).append(' ').append(items[i]);
		return s.toString();
	}
}
