package de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils;

import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Friend lists, requests, clans and the friend actions live on the network's proxy. Each method
 * sends it one message over channel BungeeCord, fields split by '|'; the proxy answers with the
 * messages that PluginMessageReceived handles.
 */
public class friendMethods {

	public static String getUUID(String name) {
		return Bukkit.getOfflinePlayer(name).getUniqueId().toString();
	}

	public static void openMainInv(Player p, int page) {
		send(p, "MainInventory|" + page + "|" + p.getName());
	}

	public static void openRequestInv(Player p, int page) {
		send(p, "FriendRequests|" + page + "|" + p.getName());
	}

	public static void openClanInv(Player p, int page) {
		send(p, "ClanMembers|" + page + "|" + p.getName());
	}

	public static void openMembers(Player p) {
		openClanInv(p, 1);
	}

	public static void friendAccpt(Player p, String name) {
		send(p, "FriendAccept|" + p.getName() + "|" + name);
	}

	public static void friendDeny(Player p, String name) {
		send(p, "FriendDeny|" + p.getName() + "|" + name);
	}

	public static void removeFriend(Player p, String name) {
		send(p, "FriendRemove|" + p.getName() + "|" + name);
	}

	public static void clanInvite(Player p, String name) {
		send(p, "ClanInvite|" + p.getName() + "|" + name);
	}

	public static void partyInvite(Player p, String name) {
		send(p, "PartyInvite|" + p.getName() + "|" + name);
	}

	public static void jump(Player p, String name) {
		send(p, "Jump|" + p.getName() + "|" + name);
	}

	/**
	 * Sends one message through p's connection, each part written with writeUTF.
	 */
	public static void send(Player p, String... parts) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			for (String part : parts)
				out.writeUTF(part);
		} catch (IOException e) {
			e.printStackTrace();
		}
		p.sendPluginMessage(Main.getInstance(), "BungeeCord", bytes.toByteArray());
	}
}
