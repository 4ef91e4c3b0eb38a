// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
