// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Scoreboard {
	final Map<String, Team> teams = new ConcurrentHashMap<>();
	final Map<String, Objective> objectives = new ConcurrentHashMap<>();

	public Team getTeam(String name) { return teams.get(name); }
	public Collection<Team> getTeams() { return new ArrayList<>(teams.values()); }
	public Objective getObjective(String name) { return objectives.get(name); }

	/** As in 1.8, a team name is unique on its board and 16 characters at most. */
	public Team registerNewTeam(String name) {
		if (name.length() > 16 || teams.containsKey(name))
			throw new IllegalArgumentException("Team name '" + name + "' is too long or already in use");
		Team t = new Team(this, name);
		teams.put(name, t);
		return t;
	}

	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name))
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		Objective o = new Objective();
		objectives.put(name, o);
		return o;
	}

	/** The sidebar's title, then its entries by score, highest first. */
	public String sidebar() {
		for (Objective o : objectives.values())
			if (o.slot == DisplaySlot.SIDEBAR)
				return "sidebar: " + o;
		return "sidebar: none";
	}
}
