// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/** An online player; what happens to him is printed as one line each. */
public class Player extends OfflinePlayer {
	final Collection<String> permissions;
	final Set<Player> hidden = new HashSet<>();
	final PlayerInventory inventory = new PlayerInventory();
	Location location;
	Inventory open;
	Scoreboard scoreboard;

	public Player(String name, World world, Collection<String> permissions) {
		super(name);
		this.permissions = permissions;
		location = new Location(world, 0.5, 64, 0.5);
	}

	/**
	 * Only the names typed after the player's name at join count here; in Bukkit a permission that
	 * has not been given defaults to ops, so an op holds it too.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void hidePlayer(Player p) { hidden.add(p); }
	public void showPlayer(Player p) { hidden.remove(p); }
	public boolean canSee(Player p) { return !hidden.contains(p); }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public Inventory getOpenInventory() { return open; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

	public void sendMessage(String message) { Server.out.println(name + " gets: " + message); }

	public void openInventory(Inventory inventory) {
		open = inventory;
		Server.out.println(name + " opens " + inventory);
	}

	public void closeInventory() {
		open = null;
		Server.out.println(name + " closes the inventory");
	}

	/**
	 * The location, volume and pitch are ignored here; Bukkit plays the sound at the given
	 * location.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Server.out.println(name + " hears " + sound);
	}

	/**
	 * No PlayerTeleportEvent is fired and nothing is returned here; Bukkit fires that event, which
	 * may cancel the move, and returns whether the teleport happened.
	 */
	public void teleport(Location location) {
		this.location = location;
		Server.out.println(name + " is teleported to " + location);
	}

	/** Hands the message to the proxy side, which prints each UTF string in it. */
	public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
		if (!Bukkit.getServer().getMessenger().isOutgoing(channel))
			throw new IllegalArgumentException("Channel " + channel + " is not registered as outgoing");
		StringBuilder s = new StringBuilder(name + " sends on " + channel + ":");
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		try {
			while (in.available() > 0)
				s.append(' ').append(in.readUTF());
		} catch (IOException e) {
			s.append(" (no UTF string)");
		}
		Server.out.println(s);
	}

	/** Prints the open inventory, the own inventory, the sidebar, the teams and whom this player sees. */
	public void show() {
		Server.out.println("open: " + open);
		Server.out.println("inventory: " + inventory);
		if (scoreboard != null) {
			Server.out.println(scoreboard.sidebar());
			for (Team t : scoreboard.getTeams())
				Server.out.println("team " + t.getName() + " prefix \"" + t.getPrefix() + "\" " + t.getEntries());
		}
		StringBuilder sees = new StringBuilder("sees:");
		for (Player p : Bukkit.getOnlinePlayers())
			if (p != this && canSee(p))
				sees.append(' ').append(p.getName());
		Server.out.println(sees);
		Server.out.println("time in " + getWorld().getName() + ": " + getWorld().getTime());
	}
}
