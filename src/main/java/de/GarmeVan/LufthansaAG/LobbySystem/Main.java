/*
 * Starts the plug-in in a fixed order. It writes and reads config.yml, then opens the friends
 * database from the mysql.* keys, registers six listeners, opens the BungeeCord channel in both
 * directions and starts the day cycle. The static fields are shared by all listeners and helpers.
 * They stay null until onEnable has run, so nothing may use them earlier.
 */
package de.GarmeVan.LufthansaAG.LobbySystem;

import de.GarmeVan.LufthansaAG.LobbySystem.Friends.Listeners.InventoryListener;
import de.GarmeVan.LufthansaAG.LobbySystem.General.Listeners.ChatListener;
import de.GarmeVan.LufthansaAG.LobbySystem.General.Listeners.InteractListener;
import de.GarmeVan.LufthansaAG.LobbySystem.General.Listeners.JoinListener;
import de.GarmeVan.LufthansaAG.LobbySystem.General.Listeners.QuitListener;
import de.GarmeVan.LufthansaAG.LobbySystem.General.Listeners.SilentLobbyListener;
import de.GarmeVan.LufthansaAG.LobbySystem.General.utils.DaylightCycle;
import de.GarmeVan.LufthansaAG.LobbySystem.General.utils.MySQL;
import de.GarmeVan.LufthansaAG.LobbySystem.General.utils.PluginMessageReceived;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's start: reads config.yml, connects to the friends database, registers the
 * listeners and the BungeeCord channel and starts the day cycle.
 */
public class Main extends JavaPlugin {

	/**
	 * Set on the first line of onEnable; getInstance returns null before that.
	 */
	private static Main instance;

	/**
	 * Used by settings, Boardsettings and the tests; it stays null until onEnable creates it.
	 */
	public static MySQL friendsMySQL;

	// Players in the silent lobby, and players in build mode who may move items.
	public static ArrayList<Player> silenthub = new ArrayList<Player>();
	/**
	 * Both lists hold Player objects, and InteractListener finds or removes an entry with
	 * remove(p).
	 */
	public static ArrayList<Player> build = new ArrayList<Player>();

	/**
	 * The start of every lobby chat message to a player, such as the silent-lobby notices.
	 */
	public static String prefix = "§9Lobby §8» §7";

	// This lobby's id in table lobbys.
	public static String lobby;

	/**
	 * The config must be read before the MySQL object is built, because its constructor connects
	 * at once.
	 */
	public void onEnable() {
		instance = this;

		// Bukkit writes the bundled config.yml only when none exists, so an edited file is kept.
		saveDefaultConfig();
		// StartTest expects "lobby1" here.
		lobby = getConfig().getString("lobby");
		friendsMySQL = new MySQL(getConfig().getString("mysql.host"), getConfig().getInt("mysql.port"),
				getConfig().getString("mysql.database"), getConfig().getString("mysql.user"),
				getConfig().getString("mysql.password"));

		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new ChatListener(this), this);
		pm.registerEvents(new QuitListener(this), this);
		pm.registerEvents(new SilentLobbyListener(this), this);
		pm.registerEvents(new InventoryListener(this), this);
		pm.registerEvents(new JoinListener(this), this);
		pm.registerEvents(new InteractListener(this), this);

		// Without the outgoing registration, Bukkit refuses friendMethods.send's messages on
		// BungeeCord.
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		// The proxy's answers, such as MainInventory or FriendRequests, arrive here and open the
		// menus.
		getServer().getMessenger().registerIncomingPluginChannel(this, "BungeeCord", new PluginMessageReceived());

		new DaylightCycle().startTimeCyle();
	}

	public static Main getInstance() {
		return instance;
	}
}
