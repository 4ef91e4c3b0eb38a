/*
 * Sets player visibility on the server from stored hide settings. hide makes p see or not see each
 * online player according to p's own setting. hideBack runs the same rules the other way, so that
 * each online player's own setting decides whether they see p. In both methods, members of
 * Main.silenthub are kept hidden. Setting 1 shows everyone and 0 hides everyone. Values 11 to 13
 * filter by one rule (hide.yt, friendship or hide.sup), and 14 to 17 show anyone who passes any of
 * the combined rules. A value matching no branch leaves visibility unchanged.
 */
package de.GarmeVan.LufthansaAG.LobbySystem.Friends.utils;

import de.GarmeVan.LufthansaAG.LobbySystem.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Hidings {

	public static void hide(Player p) {
		// The setting is read once for the viewer p, so every other player is judged by p's own
		// choice.
		int hs = settings.getHideSetting(friendMethods.getUUID(p.getName()));
		for (Player pp : Bukkit.getOnlinePlayers()) {
			// Members of Main.silenthub are hidden from p whatever the setting, and continue skips
			// the setting checks for them.
			if (Main.silenthub.contains(pp)) {
				p.hidePlayer(pp);
				continue;
			}
			if (hs == 1)
				p.showPlayer(pp);
			if (hs == 0)
				p.hidePlayer(pp);
			// Setting 11 shows only hide.yt holders, as 14, 15 and 17 show them beside others.
			if (hs == 11) {
				if (pp.hasPermission("hide.yt"))
					p.showPlayer(pp);
				else
					p.hidePlayer(pp);
			}
			// 12 shows only players that settings.areFriends reports as friends of p and hides all
			// others.
			if (hs == 12) {
				if (!settings.areFriends(friendMethods.getUUID(p.getName()), friendMethods.getUUID(pp.getName())))
					p.hidePlayer(pp);
				else
					p.showPlayer(pp);
			}
			if (hs == 13) {
				if (!pp.hasPermission("hide.sup"))
					p.hidePlayer(pp);
				else
					p.showPlayer(pp);
			}

			// Zwillinge
			if (hs == 14) {
				if (pp.hasPermission("hide.yt") || settings.areFriends(friendMethods.getUUID(p.getName()), friendMethods.getUUID(pp.getName())))
					p.showPlayer(pp);
				else
					p.hidePlayer(pp);
			}
			if (hs == 15) {
				if (pp.hasPermission("hide.yt") || pp.hasPermission("hide.sup"))
					p.showPlayer(pp);
				else
					p.hidePlayer(pp);
			}
			// For example, with 16 a friend with no permission is shown, a stranger holding
			// hide.sup is shown, and a stranger with neither is hidden.
			if (hs == 16) {
				if (settings.areFriends(friendMethods.getUUID(p.getName()), friendMethods.getUUID(pp.getName())) || pp.hasPermission("hide.sup"))
					p.showPlayer(pp);
				else
					p.hidePlayer(pp);
			}

			// Trillinge
			if (hs == 17) {
				if (settings.areFriends(friendMethods.getUUID(p.getName()), friendMethods.getUUID(pp.getName())) || pp.hasPermission("hide.yt") || pp.hasPermission("hide.sup"))
					p.showPlayer(pp);
				else
					p.hidePlayer(pp);
			}

			if (Main.silenthub.contains(pp))
				p.hidePlayer(pp);
		}
	}

	public static void hideBack(Player p) {
		for (Player pp : Bukkit.getOnlinePlayers()) {
			// Here the setting is read per viewer pp on each pass, so every online player applies
			// their own filter to p.
			int hs = settings.getHideSetting(friendMethods.getUUID(pp.getName()));
			// A viewer pp in Main.silenthub hides p before pp's setting is looked at.
			if (Main.silenthub.contains(pp)) {
				pp.hidePlayer(p);
				continue;
			}
			if (hs == 1)
				pp.showPlayer(p);
			if (hs == 0)
				pp.hidePlayer(p);
			if (hs == 11) {
				if (p.hasPermission("hide.yt"))
					pp.showPlayer(p);
				else
					pp.hidePlayer(p);
			}
			if (hs == 12) {
				// The viewer's UUID is passed first, the same order hide uses with p as the
				// viewer.
				if (!settings.areFriends(friendMethods.getUUID(pp.getName()), friendMethods.getUUID(p.getName())))
					pp.hidePlayer(p);
				else
					pp.showPlayer(p);
			}
			if (hs == 13) {
				if (!p.hasPermission("hide.sup"))
					pp.hidePlayer(p);
				else
					pp.showPlayer(p);
			}
			if (hs == 14) {
				if (p.hasPermission("hide.yt") || settings.areFriends(friendMethods.getUUID(pp.getName()), friendMethods.getUUID(p.getName())))
					pp.showPlayer(p);
				else
					pp.hidePlayer(p);
			}
			if (hs == 15) {
				if (p.hasPermission("hide.yt") || p.hasPermission("hide.sup"))
					pp.showPlayer(p);
				else
					pp.hidePlayer(p);
			}
			if (hs == 16) {
				if (settings.areFriends(friendMethods.getUUID(pp.getName()), friendMethods.getUUID(p.getName())) || p.hasPermission("hide.sup"))
					pp.showPlayer(p);
				else
					pp.hidePlayer(p);
			}

			// Trillinge
			if (hs == 17) {
				if (settings.areFriends(friendMethods.getUUID(pp.getName()), friendMethods.getUUID(p.getName())) || p.hasPermission("hide.yt") || p.hasPermission("hide.sup"))
					pp.showPlayer(p);
				else
					pp.hidePlayer(p);
			}

			if (Main.silenthub.contains(pp))
				pp.hidePlayer(p);
		}
	}
}
