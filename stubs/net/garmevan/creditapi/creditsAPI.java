// Replacement for the network's CreditAPI plug-in, which cannot be had here: balances come from
// plugins/CreditAPI/credits.properties, key UUID.CREDITS or UUID.COINS; a player without a key has 0.
package net.garmevan.creditapi;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class creditsAPI {
	public static int creditsRead(Player p, payment type) {
		return Integer.parseInt(Server.load(new File("plugins/CreditAPI/credits.properties")).getProperty(p.getUniqueId() + "." + type, "0"));
	}
}
