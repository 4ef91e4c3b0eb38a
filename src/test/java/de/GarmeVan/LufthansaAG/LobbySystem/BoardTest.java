/*
 * Checks the scoreboard. A premium player's sidebar leaves out the entries switched off in
 * boardsettings and adds a bossbar channel entry. Other players get a fixed sidebar. Every board
 * carries a rank team for each online player. Inputs are put into the database and into other
 * plug-ins' files before the player joins.
 */
package de.GarmeVan.LufthansaAG.LobbySystem;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class BoardTest extends LobbyTest {

	/**
	 * Creates the parent folders, so the files of other plug-ins can be written even when those
	 * plug-ins are absent.
	 */
	static void write(String file, String text) throws Exception {
		Path path = Paths.get(file);
		Files.createDirectories(path.getParent());
		Files.write(path, text.getBytes());
	}

	@Test
	void premiumSidebarShowsOnlyTheChosenEntries() throws Exception {
		String vip = uuid("Vip");
		// Rows with 0 hide credits and date, and coins 1 is shown; entries without a row are shown
		// as well.
		sql("INSERT INTO boardsettings VALUES (?, 'credits', 0), (?, 'date', 0), (?, 'coins', 1)", vip, vip, vip);
		// IGNORE is needed because clean() does not empty table bossbar, so the row may remain
		// from an earlier run.
		sql("INSERT IGNORE INTO bossbar VALUES (2, 'Events')");
		sql("INSERT INTO bossbaruser VALUES (?, 2)", vip);
		write("plugins/CreditAPI/credits.properties", vip + ".COINS=250\n" + vip + ".CREDITS=9\n");
		// The expected sidebar shows this value as "2 Stunden".
		write("plugins/Statistics/time.properties", vip + "=9000000\n");
		run("join Vip lobby.premium prefix.premium");

		String show = run("show Vip");
		// Scores count down, and each blank line is a different run of §r, because scoreboard
		// lines with the same text would merge.
		assertTrue(show.contains("sidebar: §9Lobby.example\n  21 §7§7§m---------------\n  14 §7Spielername:\n  13 §7§6Vip\n"
				+ "  12 §r§r\n  11 §7Onlinezeit:\n  10 §c2 Stunden\n  9 §r§r§r\n  8 §7BossBar-Channel\n  7 Events\n"
				+ "  6 §r§r§r§r§r§r\n  5 §7Lobby\n  4 §2Lobby1\n  3 §r§r§r§r§r§r§r\n  2 §7Coins:\n  1 §6250\n  0 §r§r§r§r\n"), show);
		assertFalse(show.contains("Credits"));
		// Team names are a rank letter plus the name, here K for a premium player.
		assertTrue(show.contains("team KVip prefix \"§6Premium §7\" [Vip]"), show);

		// A channel id without a bossbar row leaves the entry out and the rest of the sidebar in.
		sql("INSERT INTO bossbaruser VALUES (?, 99)", uuid("Max"));
		run("join Max lobby.premium");
		show = run("show Max");
		// Max has no boardsettings rows, so credits (score 1, 0 credits) and the closing separator
		// (score 0) are present.
		assertTrue(show.contains("  1 §a0\n  0 §7§m---------------\n") && !show.contains("BossBar"), show);
	}

	@Test
	void othersGetTheFixedSidebarAndEveryBoardHasTheRankTeams() {
		// Mod holds both premium and mod, and the earlier check, mod, gives the prefix and team
		// letter D.
		run("join Mod prefix.premium prefix.mod");
		run("join Steve");

		String show = run("show Steve");
		assertTrue(show.contains("sidebar: §9Lobby.example\n  21 §7§7§m---------------\n  11 §7Spielername:\n  10 §7§7Steve\n  9 §r§r\n"
				+ "  8 §7Onlinezeit:\n  7 §c0 Stunden\n  6 §r§r§r\n  5 §7Coins:\n  4 §60\n  3 §r§r§r§r\n  2 §7Credits:\n  1 §a0\n"), show);
		assertTrue(show.contains("team DMod prefix \"§cMod §7\" [Mod]"), show);
		// Steve's team, with the plain §7 prefix, also appears on Mod's board.
		assertTrue(run("show Mod").contains("team KSteve prefix \"§7\" [Steve]"));
	}
}
