/*
 * Checks that chat shows the rank prefix, name and text, that a player in the silent lobby neither
 * receives nor sends chat, and that leaving prints nothing.
 */
package de.GarmeVan.LufthansaAG.LobbySystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChatTest extends LobbyTest {

	@Test
	void chatShowsPrefixNameAndTextButNotInTheSilentLobby() {
		run("join Admin prefix.admin prefix.premium");
		run("join Steve");
		// A "%" in the text comes through unchanged.
		assertTrue(run("chat Admin 100% sicher").contains("Steve gets: §4Admin §7Admin§r §8» §r100% sicher\n"));

		run("use Steve 4");
		// With Steve in the silent lobby, Admin's message reaches only Admin.
		assertEquals("Admin gets: §4Admin §7Admin§r §8» §rhallo\n", run("chat Admin hallo"));
		assertEquals("Steve gets: " + Main.prefix + "§cIn der Silent-Lobby kannst du nicht chatten!\n", run("chat Steve hi"));
	}

	@Test
	void quitIsNotBroadcast() {
		run("join Steve");
		run("join Alex");
		// A quit prints no line at all.
		assertEquals("", run("quit Alex"));
	}
}
