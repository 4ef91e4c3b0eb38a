/*
 * Drives the friend menus by typing the proxy's answers, as "proxy <player>
 * <kind>|<page>|<player>|<list>". It checks which inventory opens and what is sent back on
 * BungeeCord. In the list, the part before ',' is shown online and the part after it offline, with
 * entries separated by '$'. Online entries carry their lobby and offline ones a timestamp.
 */
package de.GarmeVan.LufthansaAG.LobbySystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FriendsTest extends LobbyTest {

	@Test
	void friendListShowsOnlineFirstThenLastSeenAndTheFriendMenuJumps() {
		run("join Steve");
		// Carl's timestamp is later than Bob's, so Carl comes first among the offline friends; an
		// online head has data 3 and an offline head data 0.
		String out = run("proxy Steve MainInventory|1|Steve|Alex:lobby2,Bob:1700000000000$Carl:1700000600000");
		assertTrue(out.contains("Steve opens \"§bFriends (1/1)\"\n  0 SKULL_ITEM:3 \"Alex §a(lobby2)\"\n  1 SKULL_ITEM:0 \"Carl §c(")
				&& out.contains("\n  2 SKULL_ITEM:0 \"Bob §c("), out);

		// Slot 0 opens the menu for the online friend Alex, so slot 3 holds the jump item.
		assertTrue(run("click Steve 0").contains("Steve opens \"§bFriends: Alex\""));
		assertTrue(run("click Steve 3").contains("Steve sends on BungeeCord: Jump|Steve|Alex"));
	}

	@Test
	void thirtyFriendsMakeTwoPagesAndTheDoorsPageThroughThem() {
		// Thirty online friends with page 2 starting at F27 means 27 heads per page, hence "(1/2)"
		// and "(2/2)".
		StringBuilder friends = new StringBuilder("F0:lobby1");
		for (int i = 1; i < 30; i++)
			friends.append("$F").append(i).append(":lobby1");
		run("join Steve");

		String out = run("proxy Steve MainInventory|1|Steve|" + friends);
		// The iron door marks a direction with no page, here back on page 1; the wooden door leads
		// on to the next page.
		assertTrue(out.contains("\"§bFriends (1/2)\"") && out.contains("  36 IRON_DOOR:0 \"§7back\"\n") && out.contains("  44 WOOD_DOOR:0 \"§7next\"\n"), out);
		assertTrue(run("click Steve 44").contains("MainInventory|2|Steve"));

		out = run("proxy Steve MainInventory|2|Steve|" + friends);
		assertTrue(out.contains("\"§bFriends (2/2)\"\n  0 SKULL_ITEM:3 \"F27 §a(lobby1)\"") && out.contains("  2 SKULL_ITEM:3 \"F29") && !out.contains("  3 SKULL"), out);
		assertTrue(out.contains("  36 WOOD_DOOR:0 \"§7back\"\n") && out.contains("  44 IRON_DOOR:0 \"§7next\"\n"), out);
		assertTrue(run("click Steve 36").contains("MainInventory|1|Steve"));
	}

	@Test
	void requestsAreListedAndAcceptedOrDenied() {
		run("join Steve");
		assertTrue(run("use Steve 8").contains("MainInventory|1|Steve"));
		// "," gives two empty lists and only opens the main menu, whose slots 40, 42 and 38 lead
		// to requests, clan and settings.
		run("proxy Steve MainInventory|1|Steve|,");
		assertTrue(run("click Steve 40").contains("Steve sends on BungeeCord: FriendRequests|1|Steve"));

		String out = run("proxy Steve FriendRequests|1|Steve|Alex$Bob");
		assertTrue(out.contains("\"§aRequests (1/1)\"\n  0 SKULL_ITEM:3 \"§7Alex\"\n  1 SKULL_ITEM:3 \"§7Bob\""), out);
		assertTrue(run("click Steve 0").contains("Steve opens \"§aRequests: Alex\""));
		// Slot 2 is the lime accept dye and slot 6 the red deny dye from menus.openRequestMenu.
		assertTrue(run("click Steve 2").contains("Steve sends on BungeeCord: FriendAccept|Steve|Alex\n"));

		run("proxy Steve FriendRequests|1|Steve|Bob");
		run("click Steve 0");
		assertTrue(run("click Steve 6").contains("Steve sends on BungeeCord: FriendDeny|Steve|Bob\n"));
	}

	@Test
	void clanMembersAreListedOnlineAndOffline() {
		run("join Steve");
		run("proxy Steve MainInventory|1|Steve|,");
		assertTrue(run("click Steve 42").contains("Steve sends on BungeeCord: ClanMembers|1|Steve"));

		// A clan member shows only "online" or "offline", without a lobby or timestamp.
		String out = run("proxy Steve ClanMembers|1|Steve|Alex,Bob$Carl");
		assertTrue(out.contains("\"§eClan-Members (1/1)\"\n  0 SKULL_ITEM:3 \"Alex §a(online)\"\n  1 SKULL_ITEM:0 \"Bob §c(offline)\"\n"
				+ "  2 SKULL_ITEM:0 \"Carl §c(offline)\""), out);
		assertTrue(run("click Steve 40").contains("MainInventory|1|Steve"));
	}

	@Test
	void theSixSettingsAreStoredAndGlintWhenOn() throws Exception {
		run("join Steve");
		run("proxy Steve MainInventory|1|Steve|,");
		// Steve has no settings row, so every setting reads 1 and its item glints.
		assertTrue(run("click Steve 38").contains("  1 FURNACE:0 \"§6Receive private messages\" glint\n"));

		String[] columns = { "msg", "jump", "see", "friend", "party", "clan" };
		int[] slots = { 1, 2, 3, 5, 6, 7 };
		// Each click turns one column from the default 1 to 0 and removes the glint; clicking slot
		// 3 a second time sets see back to 1.
		for (int i = 0; i < slots.length; i++) {
			run("click Steve " + slots[i]);
			assertEquals(0, queryInt("SELECT " + columns[i] + " FROM settings WHERE uuid = ?", uuid("Steve")));
			assertFalse(player("Steve").getOpenInventory().getItem(slots[i]).glint());
		}
		run("click Steve 3");
		assertEquals(1, queryInt("SELECT see FROM settings WHERE uuid = ?", uuid("Steve")));
		assertTrue(player("Steve").getOpenInventory().getItem(3).glint());
	}
}
