// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.plugin.messaging;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in channels: outgoing ones may be sent on, incoming ones go to their listener. */
public class Messenger {
	final Set<String> outgoing = ConcurrentHashMap.newKeySet();
	final Map<String, PluginMessageListener> incoming = new ConcurrentHashMap<>();

	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) { outgoing.add(channel); }
	public boolean isOutgoing(String channel) { return outgoing.contains(channel); }

	public void registerIncomingPluginChannel(JavaPlugin plugin, String channel, PluginMessageListener listener) {
		incoming.put(channel, listener);
	}

	/** A message that arrives through player's connection; a failing listener is logged. */
	public void dispatch(String channel, Player player, byte[] message) {
		try {
			if (incoming.containsKey(channel))
				incoming.get(channel).onPluginMessageReceived(channel, player, message);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
