// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.scoreboard;

import java.util.Set;
import java.util.TreeSet;

import org.bukkit.OfflinePlayer;

public class Team {
	final Scoreboard board;
	final String name;
	final Set<String> entries = new TreeSet<>();
	String prefix = "";

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public String getName() { return name; }
	public String getPrefix() { return prefix; }
	public Set<String> getEntries() { return new TreeSet<>(entries); }

	/** As in 1.8, a prefix is 16 characters at most. */
	public void setPrefix(String prefix) {
		if (prefix.length() > 16)
			throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 16 characters");
		this.prefix = prefix;
	}

	/** A player is in one team of a board at a time. */
	public void addPlayer(OfflinePlayer player) {
		for (Team t : board.teams.values())
			t.entries.remove(player.getName());
		entries.add(player.getName());
	}

	public void unregister() { board.teams.remove(name); }
}
