/*
 * Builds a fresh scoreboard for a player. It has one team per online player, named by a rank
 * letter plus the name and carrying that player's prefix. The joining player's team is also added
 * to every board created so far, which the static boards list holds. An async task then reads the
 * premium player's bossbar name from MySQL and fills the sidebar. Last, it hands the board to the
 * player on the main thread.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils;

import de.GarmeVan.LufthansaAG.LobbySystem.General.utils.prefixes;
import de.GarmeVan.LufthansaAG.LobbySystem.Main;
import de.GarmeVan.LufthansaAG.statistics.stats;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import net.garmevan.creditapi.creditsAPI;
import net.garmevan.creditapi.payment;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class LobbyBoard {

	static ArrayList<Scoreboard> boards = new ArrayList<>();

	/**
	 * The first matching permission wins, from A for prefix.admin down to L for prefix.user. For
	 * example, a player holding both prefix.mod and prefix.yt gets D. A player with none of these
	 * gets K, the same letter as prefix.premium.
	 */
	public static String getChar(Player p) {
		String st = "K";
		if (p.hasPermission("prefix.admin"))
			st = "A";
		else if (p.hasPermission("prefix.dev"))
			st = "B";
		else if (p.hasPermission("prefix.srmod"))
			st = "C";
		else if (p.hasPermission("prefix.mod"))
			st = "D";
		else if (p.hasPermission("prefix.sup"))
			st = "E";
		else if (p.hasPermission("prefix.headbuilder"))
			st = "F";
		else if (p.hasPermission("prefix.builder"))
			st = "G";
		else if (p.hasPermission("prefix.yt"))
			st = "H";
		else if (p.hasPermission("prefix.premiumplus"))
			st = "I";
		else if (p.hasPermission("prefix.lifetime"))
			st = "J";
		else if (p.hasPermission("prefix.premium"))
			st = "K";
		else if (p.hasPermission("prefix.user"))
			st = "L";
		return st;
	}

	public static void setTeam(final Player p) {
		// Each call creates one board and appends it to boards, so later calls add their own
		// player to it.
		Scoreboard b = Bukkit.getScoreboardManager().getNewScoreboard();
		boards.add(b);
		for (Player pp : Bukkit.getOnlinePlayers()) {
			try {
				String name = pp.getName();
				// Names of 15 or more chars are cut to 13, so the letter plus the name makes at
				// most 14 chars.
				if (pp.getName().length() >= 15)
					name = pp.getName().substring(0, 13);

				// Any team with the same name is unregistered first, because registerNewTeam
				// throws for a name already in use.
				if (b.getTeam(getChar(pp) + "" + name) != null)
					b.getTeam(getChar(pp) + "" + name).unregister();
				b.registerNewTeam(getChar(pp) + "" + name);
				b.getTeam(getChar(pp) + "" + name).setPrefix(prefixes.get(pp));
				b.getTeam(getChar(pp) + "" + name).addPlayer(pp);
			} catch (Exception e) {
				String name = pp.getName();
				if (pp.getName().length() >= 16)
					name = pp.getName().substring(0, 14);
				if (b.getTeam("K" + name) != null)
					b.getTeam("K" + name).unregister();
				b.registerNewTeam("K" + name);
				b.getTeam("K" + name).setPrefix("§7");
				b.getTeam("K" + name).addPlayer(pp);
			}
		}
		try {
			String name = p.getName();
			if (p.getName().length() >= 15)
				name = p.getName().substring(0, 13);
			// Adding p's team to every stored board, including b, lets players who joined earlier
			// see p's prefix.
			for (Scoreboard b2 : boards) {
				synchronized (b2) {
					if (b2.getTeam(getChar(p) + "" + name) != null)
						b2.getTeam(getChar(p) + "" + name).unregister();
					b2.registerNewTeam(getChar(p) + "" + name);
					b2.getTeam(getChar(p) + "" + name).setPrefix(prefixes.get(p));
					b2.getTeam(getChar(p) + "" + name).addPlayer(p);
				}
			}
		} catch (Exception e) {
			for (Scoreboard b2 : boards) {
				synchronized (b2) {
					String name = p.getName();
					if (p.getName().length() >= 16)
						name = p.getName().substring(0, 14);
					if (b2.getTeam("K" + name) != null)
						b2.getTeam("K" + name).unregister();
					b2.registerNewTeam("K" + name);
					b2.getTeam("K" + name).setPrefix("§7");
					b2.getTeam("K" + name).addPlayer(p);
				}
			}
		}

		// The database reads and the board filling run off the main thread. Only setScoreboard is
		// scheduled back onto the main thread.
		Bukkit.getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable() {
			public void run() {
				String bossbar = null;
				Date d = new Date(System.currentTimeMillis());
				PreparedStatement ps = null;
				ResultSet rs = null;
				// id stays 1 when the uuid has no bossbaruser row. With several rows, the loop
				// keeps the last id.
				int id = 1;
				if (p.hasPermission("lobby.premium")) {
					try {
						ps = Main.friendsMySQL.getConnection().prepareStatement("SELECT id FROM bossbaruser WHERE uuid = ?");
						ps.setString(1, p.getUniqueId().toString());
						rs = ps.executeQuery();
						while (rs.next()) {
							id = rs.getInt("id");
						}
					} catch (SQLException e) {
						e.printStackTrace();
					} finally {
						try {
							if (ps != null)
								ps.close();
							if (rs != null)
								rs.close();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
					// This query needs the id from the first one, so the two must run in this
					// order. For players without lobby.premium, neither runs and bossbar stays
					// null.
					try {
						ps = Main.friendsMySQL.getConnection().prepareStatement("SELECT name FROM bossbar WHERE id = ?");
						ps.setInt(1, id);
						rs = ps.executeQuery();
						while (rs.next()) {
							bossbar = rs.getString("name");
						}
					} catch (SQLException e) {
						e.printStackTrace();
					} finally {
						try {
							if (ps != null)
								ps.close();
							if (rs != null)
								rs.close();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
				// The main thread adds teams to this board when others join, so both hold its lock.
				synchronized (b) {
					// An existing objective named aaa is reused instead of being registered a
					// second time.
					Objective o = b.getObjective("aaa") != null ? b.getObjective("aaa") : b.registerNewObjective("aaa", "bbb");
					o.setDisplayName("§9Lobby.example");
					o.setDisplaySlot(DisplaySlot.SIDEBAR);
					// Seven sections take scores 0 to 20 at most, so 21 keeps this line on top.
					o.getScore("§7§7§m---------------").setScore(21);
					// i is the score base. Each enabled section takes i+2 for its label, i+1 for
					// its value and i for its spacer, then i grows by 3. For example, with credits
					// and coins enabled, credits use 2 to 0 and coins use 5 to 3, so coins show
					// above credits.
					int i = 0;
					if (p.hasPermission("lobby.premium")) {
						if (Boardsettings.getSetting(p, "credits")) {
							o.getScore("§7Credits:").setScore(i + 2);
							o.getScore("§a" + creditsAPI.creditsRead(p, payment.CREDITS)).setScore(i + 1);
							o.getScore("§7§m---------------").setScore(i);
							i += 3;

						}

						if (Boardsettings.getSetting(p, "coins")) {
							o.getScore("§7Coins:").setScore(i + 2);
							o.getScore("§6" + creditsAPI.creditsRead(p, payment.COINS)).setScore(i + 1);
							// Each spacer uses a different run of §r, because entries with equal
							// text would share one score line.
							o.getScore("§r§r§r§r").setScore(i);
							i += 3;
						}

						if (Boardsettings.getSetting(p, "lobby")) {
							o.getScore("§7Lobby").setScore(i + 2);
							// The first letter is made upper case, so lobby1 shows as Lobby1.
							o.getScore("§2" + Main.lobby.substring(0, 1).toUpperCase() + Main.lobby.substring(1)).setScore(i + 1);
							o.getScore("§r§r§r§r§r§r§r").setScore(i);
							i += 3;
						}

						if (Boardsettings.getSetting(p, "bossbar") && bossbar != null) {
							o.getScore("§7BossBar-Channel").setScore(i + 2);
							o.getScore(bossbar).setScore(i + 1);
							o.getScore("§r§r§r§r§r§r").setScore(i);
							i += 3;
						}

						if (Boardsettings.getSetting(p, "online")) {
							o.getScore("§7Onlinezeit:").setScore(i + 2);
							// The value is divided by 1000, 60 and 60, so 7,200,000 shows as 2
							// Stunden.
							o.getScore("§c" + (stats.getTime(p) / 1000 / 60 / 60) + " Stunden").setScore(i + 1);
							o.getScore("§r§r§r").setScore(i);
							i += 3;
						}

						if (Boardsettings.getSetting(p, "date")) {
							o.getScore("§7Datum:").setScore(i + 2);
							// Date.getMonth counts from 0 and getYear from 1900, hence the +1 and
							// +1900.
							o.getScore("§9" + d.getDate() + "§7.§9" + (d.getMonth() + 1) + "§7.§9" + (d.getYear() + 1900)).setScore(i + 1);
							o.getScore("§r§r§r§r§r").setScore(i);
							i += 3;
						}

						if (Boardsettings.getSetting(p, "name")) {
							o.getScore("§7Spielername:").setScore(i + 2);
							// The first two chars of the prefix, a color code, are reused to color
							// the name.
							o.getScore("§7" + prefixes.get(p).substring(0, 2) + p.getName()).setScore(i + 1);
							o.getScore("§r§r").setScore(i);
						}
					} else {
						// Players without lobby.premium always get all four sections on fixed
						// scores 11 down to 0, with no lobby, bossbar or date section.
						o.getScore("§7Spielername:").setScore(11);
						o.getScore("§7" + prefixes.get(p).substring(0, 2) + p.getName()).setScore(10);
						o.getScore("§r§r").setScore(9);

						o.getScore("§7Onlinezeit:").setScore(8);
						o.getScore("§c" + (stats.getTime(p) / 1000 / 60 / 60) + " Stunden").setScore(7);
						o.getScore("§r§r§r").setScore(6);

						o.getScore("§7Coins:").setScore(5);
						o.getScore("§6" + creditsAPI.creditsRead(p, payment.COINS)).setScore(4);
						o.getScore("§r§r§r§r").setScore(3);

						o.getScore("§7Credits:").setScore(2);
						o.getScore("§a" + creditsAPI.creditsRead(p, payment.CREDITS)).setScore(1);
						o.getScore("§7§m---------------").setScore(0);
					}
				}
				Bukkit.getScheduler().runTask(Main.getInstance(), new Runnable() {

					@Override
					public void run() {
						p.setScoreboard(b);
					}
				});
			}
		});

	}
}
