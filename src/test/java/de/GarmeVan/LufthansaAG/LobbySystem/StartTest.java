/*
 * Checks the start and the day cycle. onEnable must have written the config, connected and opened
 * the channel in both directions. The day cycle stores the online count and sets world time from
 * the local clock, which the test varies by swapping the default time zone.
 */
package de.GarmeVan.LufthansaAG.LobbySystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class StartTest extends LobbyTest {

	@Test
	void startWritesTheConfigConnectsAndOpensTheBungeeCordChannel() throws Exception {
		assertTrue(new File("plugins/LobbySystem/config.yml").exists());
		// "lobby1" comes from the default config.
		assertEquals("lobby1", Main.lobby);
		assertTrue(Main.friendsMySQL.getConnection().isValid(1));

		run("join Steve");
		assertTrue(run("use Steve 8").contains("Steve sends on BungeeCord: MainInventory|1|Steve"));
		assertTrue(run("proxy Steve FriendRequests|1|Steve|Alex").contains("Steve opens \"§aRequests (1/1)\""));
	}

	@Test
	void dayCycleStoresTheOnlineCountAndSetsTheTimeFromTheClock() throws Exception {
		run("join Steve");
		run("join Alex");
		TimeZone zone = TimeZone.getDefault();
		// Zones where it is now past 03:00 (night, rising from 17000 to 24000) and past 15:00.
		for (int hour : new int[] { 3, 15 }) {
			// The offset makes the local hour equal hour, within -12 to 11. Example: at 10 UTC and
			// hour 3, (3-10+36)%24-12 = -7, giving a local hour of 3.
			ZoneOffset offset = ZoneOffset.ofHours((hour - LocalTime.now(ZoneOffset.UTC).getHour() + 36) % 24 - 12);
			TimeZone.setDefault(TimeZone.getTimeZone(offset));
			try {
				// The cycle runs while the zone is shifted; finally restores the real zone for the
				// other tests.
				run("wait 1");
			} finally {
				TimeZone.setDefault(zone);
			}
			// x is the local time in fractional hours.
			double x = LocalTime.now(offset).toSecondOfDay() / 3600.0;
			// Piecewise in x: the night branch rises from 17 at midnight to 24 at 06:00, and the
			// day branch is exactly 0 at x = 6. The two agree once ticks wrap at 24000.
			double time = x >= 6 ? 0.0007716049382716049 * x * x * x * x - 0.044753086419753084 * x * x * x + 0.9166666666666666 * x * x - 6.888888888888889 * x + 17
					: 0.0015432098765432098 * x * x * x - 0.05555555555555555 * x * x + 1.4444444444444444 * x + 17;
			// Ticks are hours times 1000, with 5 ticks allowed for the clock moving on.
			assertEquals(time * 1000, Bukkit.getWorlds().get(0).getTime(), 5);
		}
		// Steve and Alex are online, so lobby1's current is 2.
		assertEquals(2, queryInt("SELECT current FROM lobbys WHERE id = ?", "lobby1"));
	}
}
