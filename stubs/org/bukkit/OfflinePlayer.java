// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A player by name; the UUID is the offline-mode one made from the name. */
public class OfflinePlayer {
	protected final String name;

	public OfflinePlayer(String name) { this.name = name; }
	public String getName() { return name; }

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
}
