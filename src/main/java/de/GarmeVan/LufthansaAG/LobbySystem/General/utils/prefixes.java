package de.GarmeVan.LufthansaAG.LobbySystem.General.utils;

import org.bukkit.entity.Player;

/**
 * The rank prefix shown before a player's name in chat and on the scoreboard. The permissions are
 * checked in the order of LobbyBoard.getChar; each prefix starts with its colour code and fits a
 * team prefix (16 characters).
 */
public class prefixes
{
  public static String get(Player p)
  {
    if (p.hasPermission("prefix.admin")) {
      return "§4Admin §7";
    }
    if (p.hasPermission("prefix.dev")) {
      return "§bDev §7";
    }
    if (p.hasPermission("prefix.srmod")) {
      return "§cSrMod §7";
    }
    if (p.hasPermission("prefix.mod")) {
      return "§cMod §7";
    }
    if (p.hasPermission("prefix.sup")) {
      return "§9Sup §7";
    }
    if (p.hasPermission("prefix.headbuilder")) {
      return "§2HeadBuilder §7";
    }
    if (p.hasPermission("prefix.builder")) {
      return "§aBuilder §7";
    }
    if (p.hasPermission("prefix.yt")) {
      return "§5YouTuber §7";
    }
    if (p.hasPermission("prefix.premiumplus")) {
      return "§ePremium+ §7";
    }
    if (p.hasPermission("prefix.lifetime")) {
      return "§6Lifetime §7";
    }
    if (p.hasPermission("prefix.premium")) {
      return "§6Premium §7";
    }
    return "§7";
  }
}
