// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.material;

public class MaterialData {
	final byte data;

	public MaterialData(byte data) { this.data = data; }
	public byte getData() { return data; }
}
