// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit;

public class Location {
	final World world;
	final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }

	public String toString() { return world.getName() + " " + x + " " + y + " " + z; }
}
