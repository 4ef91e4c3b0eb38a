package de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils;

import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.entity.Player;

/**
 * Which sidebar entries a premium player chose, one row per player and entry in table
 * boardsettings. An entry without a row is shown.
 */
public class Boardsettings {

	public static boolean getSetting(Player p, String key) {
		try (PreparedStatement ps = Main.friendsMySQL.getConnection().prepareStatement("SELECT shown FROM boardsettings WHERE uuid = ? AND setting = ?")) {
			ps.setString(1, p.getUniqueId().toString());
			ps.setString(2, key);
			try (ResultSet rs = ps.executeQuery()) {
				return !rs.next() || rs.getInt("shown") == 1;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return true;
		}
	}
}
