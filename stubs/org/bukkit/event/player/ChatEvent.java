// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

/** What both chat events hold: the text, the format it is sent in, and who gets it. */
public abstract class ChatEvent extends PlayerEvent {
	String message;
	String format = "<%1$s> %2$s";
	final Set<Player> recipients;

	ChatEvent(Player player, String message, Set<Player> recipients) {
		super(player);
		this.message = message;
		this.recipients = recipients;
	}

	public String getMessage() { return message; }
	public String getFormat() { return format; }
	public void setFormat(String format) { this.format = format; }
	public Set<Player> getRecipients() { return recipients; }
}
