// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Objective {
	final Map<String, Integer> scores = new ConcurrentHashMap<>();
	String displayName;
	DisplaySlot slot;

	/**
	 * Accepts a name of any length here, unlike Bukkit 1.8, which throws beyond 32 characters.
	 */
	public void setDisplayName(String name) { displayName = name; }
	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
	public Score getScore(String entry) { return new Score(this, entry); }

	public String toString() {
		List<Map.Entry<String, Integer>> list = new ArrayList<>(scores.entrySet());
		list.sort((a, b) -> b.getValue() - a.getValue());
		StringBuilder s = new StringBuilder(displayName);
		for (Map.Entry<String, Integer> e : list)
			s.append("\n  ").append(e.getValue()).append(' ').append(e.getKey());
		return s.toString();
	}
}
