// Replacement for the network's statistics plug-in, which cannot be had here: a player's online time in
// milliseconds comes from plugins/Statistics/time.properties, key UUID; a player without a key has 0.
package de.GarmeVan.LufthansaAG.statistics;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class stats {
	public static long getTime(Player p) {
		return Long.parseLong(Server.load(new File("plugins/Statistics/time.properties")).getProperty(p.getUniqueId().toString(), "0"));
	}
}
