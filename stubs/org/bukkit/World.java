// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit;

public class World {
	final String name;
	long time;

	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public long getTime() { return time; }
	public void setTime(long time) { this.time = time; }
}
