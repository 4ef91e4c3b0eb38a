/*
 * Base of all tests. It starts the server with the plug-in once per JVM and resets players and
 * player tables before each test. It also provides helpers to type a console line and capture its
 * output, look up players and UUIDs, and run SQL through the plug-in's own connection, so tests
 * see the same database.
 */
package de.GarmeVan.LufthansaAG.LobbySystem;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server with the plug-in once, as README's start does; each test types its
 * lines into it with nobody online and no player rows in the database.
 */
abstract class LobbyTest {
	/**
	 * Static, so every test class shares one server.
	 */
	static Server server;

	@BeforeAll
	static void start() throws Exception {
		// @BeforeAll runs for each test class, and the null check keeps the server from starting
		// twice.
		if (server == null) {
			// Written before the start so it takes effect; max-players 50 appears in the lobby
			// switcher's counts.
			Files.write(Paths.get("server.properties"), "server-port=26675\nmax-players=50\n".getBytes());
			server = Server.start();
		}
	}

	@BeforeEach
	void clean() throws SQLException {
		// Typing quit fires the same path as a real quit.
		for (Player p : Bukkit.getOnlinePlayers())
			server.console("quit " + p.getName());
		// Only player data is deleted; the bossbar and lobbys rows stay, and the lobby counts go
		// back to 0.
		for (String table : new String[] { "settings", "friendships", "boardsettings", "bossbaruser" })
			sql("DELETE FROM " + table);
		sql("UPDATE lobbys SET current = 0");
	}

	/** Types one line and returns what the server printed for it. */
	static String run(String line) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			// Output is redirected for each line, so only this line's output is returned;
			// autoflush makes it complete.
			Server.out = new PrintStream(bytes, true, "UTF-8");
			server.console(line);
			return bytes.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every JVM supports UTF-8, so this is not expected to happen.
			throw new AssertionError(e);
		}
	}

	static Player player(String name) {
		return Bukkit.getServer().getPlayer(name);
	}

	static String uuid(String name) {
		// Derived the same way as friendMethods.getUUID, so test rows match the plug-in's keys.
		return Bukkit.getOfflinePlayer(name).getUniqueId().toString();
	}

	static PreparedStatement prepare(String statement, Object... values) throws SQLException {
		PreparedStatement ps = Main.friendsMySQL.getConnection().prepareStatement(statement);
		for (int i = 0; i < values.length; i++)
			ps.setObject(i + 1, values[i]);
		return ps;
	}

	static void sql(String statement, Object... values) throws SQLException {
		try (PreparedStatement ps = prepare(statement, values)) {
			ps.execute();
		}
	}

	static int queryInt(String query, Object... values) throws SQLException {
		try (PreparedStatement ps = prepare(query, values); ResultSet rs = ps.executeQuery()) {
			// The query must return a row; without one, getInt throws.
			rs.next();
			return rs.getInt(1);
		}
	}
}
