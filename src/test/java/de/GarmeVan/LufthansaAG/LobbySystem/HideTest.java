/*
 * Checks the hide setting. The blaze-rod menu stores it, and it decides who a player sees. Special
 * toggles change one group at a time. A stored setting is applied whether the other player joins
 * before or after.
 */
package de.GarmeVan.LufthansaAG.LobbySystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HideTest extends LobbyTest {

	static int hideSetting(String name) throws Exception {
		return queryInt("SELECT hide FROM settings WHERE uuid = ?", uuid(name));
	}

	@Test
	void hideMenusStoreTheSettingAndChangeWhoIsSeen() throws Exception {
		// Stored as (Alex, Steve) only, so the friend check must match either order.
		sql("INSERT INTO friendships VALUES (?, ?)", uuid("Alex"), uuid("Steve"));
		run("join Steve");
		run("join Alex");
		run("join Bob");

		// Slot 1 holds the blaze rod; with no row the setting is 1, so "show all" glints.
		assertTrue(run("use Steve 1").contains("  1 STAINED_CLAY:5 \"§ashow all players\" glint\n"));
		// Slot 7 stores 0, which hides both Alex and Bob.
		run("click Steve 7");
		assertEquals(0, hideSetting("Steve"));
		assertFalse(player("Steve").canSee(player("Alex")) || player("Steve").canSee(player("Bob")));

		run("use Steve 1");
		assertTrue(run("click Steve 4").contains("Steve opens \"§5Hide Special Players\""));
		run("click Steve 2");
		// The friends toggle gives 12: Steve sees his friend Alex but not Bob.
		assertEquals(12, hideSetting("Steve"));
		assertTrue(player("Steve").getOpenInventory().getItem(2).glint());
		assertTrue(player("Steve").canSee(player("Alex")));
		assertFalse(player("Steve").canSee(player("Bob")));

		run("use Steve 1");
		run("click Steve 1");
		assertEquals(1, hideSetting("Steve"));
		assertTrue(player("Steve").canSee(player("Bob")));
	}

	@Test
	void specialTogglesAddAndRemoveOneGroupEach() throws Exception {
		run("join Steve");
		run("use Steve 1");
		run("click Steve 4");
		// friends, youtuber, staff on, then each off again
		int[] slots = { 2, 4, 6, 2, 4, 6 };
		// Each expected value follows from the previous click, so the clicks must run in this
		// order.
		int[] codes = { 12, 14, 17, 15, 13, 0 };
		for (int i = 0; i < slots.length; i++) {
			run("click Steve " + slots[i]);
			assertEquals(codes[i], hideSetting("Steve"));
			// The first three clicks switch a group on and glint; the last three switch it off
			// again.
			assertEquals(i < 3, player("Steve").getOpenInventory().getItem(slots[i]).glint());
		}
	}

	@Test
	void hideSettingElevenShowsOnlyYoutubersBothWays() throws Exception {
		// The row exists before Steve joins, so his join reads 11 at once.
		sql("INSERT INTO settings (uuid, hide) VALUES (?, 11)", uuid("Steve"));
		run("join Yt hide.yt");
		run("join Alex");
		run("join Steve");
		assertTrue(player("Steve").canSee(player("Yt")));
		assertFalse(player("Steve").canSee(player("Alex")));

		// Yt2 and Bob join after Steve, which checks the rule from the other player's side.
		run("join Yt2 hide.yt");
		run("join Bob");
		assertTrue(player("Steve").canSee(player("Yt2")));
		assertFalse(player("Steve").canSee(player("Bob")));
	}
}
