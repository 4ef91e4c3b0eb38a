/*
 * Reads and writes each player's friend and hide settings in table settings and checks table
 * friendships. Every public getter and setter goes through the two private helpers get and set,
 * which put one fixed column name into the SQL and bind the UUID and value as parameters. A read
 * falls back to 1 when the player has no row or the query fails. A write inserts or updates only
 * its own column. Except for the hide setting, the getters return true only for a stored 1.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils;

import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The friend and hide settings, one row per player UUID in table settings. A player without a row
 * has hide setting 1 (show all) and every other setting on (1).
 */
public class settings {

	/**
	 * Returns the raw stored code rather than a boolean, so callers must interpret it; a missing
	 * row gives 1.
	 */
	public static int getHideSetting(String uuid) {
		return get(uuid, "hide");
	}

	public static void setHideSetting(String uuid, int value) {
		set(uuid, "hide", value);
	}

	/**
	 * True only for exactly 1, so a stored 0 or any other number reads as off.
	 */
	public static boolean getMsgSetting(String uuid) {
		return get(uuid, "msg") == 1;
	}

	public static void setMsgSetting(String uuid, int value) {
		set(uuid, "msg", value);
	}

	public static boolean getJumpSetting(String uuid) {
		return get(uuid, "jump") == 1;
	}

	public static void setJumpSetting(String uuid, int value) {
		set(uuid, "jump", value);
	}

	public static boolean getSeeSetting(String uuid) {
		return get(uuid, "see") == 1;
	}

	public static void setSeeSetting(String uuid, int value) {
		set(uuid, "see", value);
	}

	public static boolean getFriendSetting(String uuid) {
		return get(uuid, "friend") == 1;
	}

	public static void setFriendSetting(String uuid, int value) {
		set(uuid, "friend", value);
	}

	public static boolean getPartySetting(String uuid) {
		return get(uuid, "party") == 1;
	}

	public static void setPartySetting(String uuid, int value) {
		set(uuid, "party", value);
	}

	public static boolean getClanSetting(String uuid) {
		return get(uuid, "clan") == 1;
	}

	public static void setClanSetting(String uuid, int value) {
		set(uuid, "clan", value);
	}

	/**
	 * Friendships are stored once per pair, in either order of the two UUIDs.
	 */
	public static boolean areFriends(String uuid1, String uuid2) {
		// The pair is bound twice with the roles swapped, so a row (A, B) also answers
		// areFriends(B, A).
		try (PreparedStatement ps = Main.friendsMySQL.getConnection().prepareStatement(
				"SELECT 1 FROM friendships WHERE (uuid1 = ? AND uuid2 = ?) OR (uuid1 = ? AND uuid2 = ?)")) {
			ps.setString(1, uuid1);
			ps.setString(2, uuid2);
			ps.setString(3, uuid2);
			ps.setString(4, uuid1);
			try (ResultSet rs = ps.executeQuery()) {
				// Any matching row counts, so a pair stored in both orders still gives true.
				return rs.next();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// A database error reads as "not friends".
			return false;
		}
	}

	// The column is always one of the names above, never a value from outside.
	private static int get(String uuid, String column) {
		// The column has to be concatenated because a prepared statement can bind values but not
		// column names.
		try (PreparedStatement ps = Main.friendsMySQL.getConnection().prepareStatement("SELECT " + column + " FROM settings WHERE uuid = ?")) {
			ps.setString(1, uuid);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getInt(1) : 1;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// An error gives the same 1 as a missing row.
			return 1;
		}
	}

	private static void set(String uuid, String column, int value) {
		// This is a MySQL upsert: it inserts a row with only the uuid and this column, or updates
		// just this column when the uuid key already exists. The value is bound twice, once for
		// the insert and once for the update.
		try (PreparedStatement ps = Main.friendsMySQL.getConnection().prepareStatement(
				"INSERT INTO settings (uuid, " + column + ") VALUES (?, ?) ON DUPLICATE KEY UPDATE " + column + " = ?")) {
			ps.setString(1, uuid);
			ps.setInt(2, value);
			ps.setInt(3, value);
			ps.executeUpdate();
		} catch (SQLException e) {
			// A failed write is only printed and the caller is not told, so the next get still
			// returns the old value or 1.
			e.printStackTrace();
		}
	}
}
