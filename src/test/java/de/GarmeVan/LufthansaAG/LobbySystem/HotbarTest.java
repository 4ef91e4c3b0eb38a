/*
 * Checks the hotbar items given on join and the actions behind them. These are the silent lobby
 * hiding both ways, the navigator teleport, the lobby switcher's counts and Connect message, and
 * build permission allowing items to move.
 */
package de.GarmeVan.LufthansaAG.LobbySystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HotbarTest extends LobbyTest {

	@Test
	void joinGivesTheHotbarTheScoreboardAndTheVisibility() throws Exception {
		// Alex's hide 0 is stored before the join so it applies right away.
		sql("INSERT INTO settings (uuid, hide) VALUES (?, 0)", uuid("Alex"));
		run("join Alex");
		run("join Steve");

		String show = run("show Steve");
		assertTrue(show.contains("  0 COMPASS:0 \"§e§lNavigator §7(Rechtsklick)\"\n  1 BLAZE_ROD:0 \"§6§lHide Players §7(rightclick)\"\n"
				+ "  4 TNT:0 \"§c§lSilent-Lobby §7(Rechtsklick)\"\n  7 NETHER_STAR:0 \"§6§lLobby-Switcher §7(Rechtsklick)\"\n"
				+ "  8 SKULL_ITEM:3 \"§a§lFriends §7(rightclick)\""), show);
		assertNotNull(player("Steve").getScoreboard());
		assertTrue(player("Steve").canSee(player("Alex")));
		// Steve joined later, yet Alex's setting hides him from Alex while Steve still sees Alex.
		assertFalse(player("Alex").canSee(player("Steve")));
	}

	@Test
	void silentLobbyHidesBothWaysUntilItIsLeft() {
		run("join Steve");
		run("join Alex");
		assertEquals("Steve gets: " + Main.prefix + "§aDu hast die Silent-Lobby betreten!\n", run("use Steve 4"));
		// Bob joins after Steve entered the silent lobby and is hidden both ways as well.
		run("join Bob");
		assertFalse(player("Steve").canSee(player("Alex")) || player("Alex").canSee(player("Steve")));
		assertFalse(player("Steve").canSee(player("Bob")) || player("Bob").canSee(player("Steve")));

		assertEquals("Steve gets: " + Main.prefix + "§cDu hast die Silent-Lobby verlassen!\n", run("use Steve 4"));
		assertTrue(player("Steve").canSee(player("Alex")) && player("Alex").canSee(player("Steve")));
	}

	@Test
	void navigatorTeleportsToTheWarpFromTheConfig() {
		run("join Steve");
		assertTrue(run("use Steve 0").contains("Steve opens \"§e§lNavigator §7(Rechtsklick)\""));
		// Slot 20 teleports to the warp from the config.
		assertTrue(run("click Steve 20").contains("Steve is teleported to world -39.5 64.0 0.5"));
		// Clicking an empty navigator slot is still cancelled.
		assertEquals("click cancelled\n", run("click Steve 40"));
	}

	@Test
	void lobbySwitcherShowsTheCountsMarksThisLobbyAndConnects() throws Exception {
		// Only lobby2 gets a count; clean() resets all the others to 0.
		sql("UPDATE lobbys SET current = ? WHERE id = ?", 7, "lobby2");
		run("join Steve");

		String out = run("use Steve 7");
		// The 50 comes from max-players in LobbyTest's server.properties, and lobby1 is this
		// lobby's id from the config.
		assertTrue(out.contains("  0 SKULL_ITEM:3 \"§2Lobby1\" [§70/50, , §6Du befindest dich auf dieser Lobby!]"), out);
		assertTrue(out.contains("  1 SKULL_ITEM:3 \"§2Lobby2\" [§77/50, , §aonline!]"), out);
		assertTrue(out.contains("  3 SKULL_ITEM:3 \"§2Lobby4\" [§70/50, , §aonline!]"), out);
		assertTrue(run("click Steve 1").contains("Steve sends on BungeeCord: Connect lobby2"));
	}

	@Test
	void onlyBuildPlayersMayMoveItems() {
		run("join Builder lobby.build");
		run("join Steve");
		// Only the lobby.build holder's click stays uncancelled.
		assertEquals("click not cancelled\n", run("click Builder 0"));
		assertEquals("click cancelled\n", run("click Steve 0"));
	}
}
