// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends ChatEvent {
	public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients) { super(player, message, recipients); }
}
