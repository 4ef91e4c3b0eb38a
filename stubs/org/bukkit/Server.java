// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
// Its main method loads the plug-in named by plugin.yml and reads typed lines from standard input, one action each.
package org.bukkit;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that CraftServer implements; here it is a class that also loads
 * the plug-in and drives it from typed lines.
 */
public class Server {
	/** Where the server prints what happens; tests may point it elsewhere. */
	public static PrintStream out = System.out;

	final Properties properties = load(new File("server.properties"));
	final List<Player> players = new CopyOnWriteArrayList<>();
	final List<World> worlds = Arrays.asList(new World("world"));
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Messenger messenger = new Messenger();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();

	/** Reads a properties file; a missing one is empty. */
	public static Properties load(File file) {
		Properties p = new Properties();
		if (file.exists()) {
			try (Reader r = new FileReader(file)) {
				p.load(r);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return p;
	}

	public int getPort() { return Integer.parseInt(properties.getProperty("server-port", "25565")); }
	public int getMaxPlayers() { return Integer.parseInt(properties.getProperty("max-players", "20")); }
	/**
	 * This is a copy taken at the call; CraftBukkit instead gives an unmodifiable view that
	 * follows the live player list.
	 */
	public Collection<Player> getOnlinePlayers() { return new ArrayList<>(players); }
	public List<World> getWorlds() { return worlds; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public Messenger getMessenger() { return messenger; }
	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }

	/**
	 * Only an exact name in any letter case matches here; CraftBukkit's getPlayer also accepts the
	 * start of a name and picks the closest online player.
	 */
	public Player getPlayer(String name) {
		for (Player p : players)
			if (p.getName().equalsIgnoreCase(name))
				return p;
		return null;
	}

	/** Loads the plug-in that plugin.yml on the classpath names, with data folder plugins/NAME, and enables it. */
	public static Server start() throws ReflectiveOperationException {
		Server server = new Server();
		Bukkit.server = server;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File("plugins", String.valueOf(yml.get("name"))));
		plugin.onEnable();
		server.scheduler.drain();
		return server;
	}

	public static void main(String[] args) throws Exception {
		Server server = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			server.console(line);
	}

	/** Runs one typed line, then the server until no task but the repeating ones is pending. */
	public void console(String line) {
		String[] w = line.trim().split("\\s+", 3);
		try {
			if (w[0].equals("wait")) {
				scheduler.runFor(Math.round(Double.parseDouble(w[1]) * 20));
				return;
			}
			if (w[0].equals("join")) {
				Player p = new Player(w[1], worlds.get(0), w.length > 2 ? Arrays.asList(w[2].split("\\s+")) : new ArrayList<String>());
				players.add(p);
				out.println(p.getName() + " joins");
				pluginManager.callEvent(new PlayerJoinEvent(p));
				return;
			}
			Player p = getPlayer(w[1]);
			if (p == null) {
				out.println(w[1] + " is not online");
				return;
			}
			switch (w[0]) {
			case "quit":
				PlayerQuitEvent quit = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game");
				pluginManager.callEvent(quit);
				players.remove(p);
				if (quit.getQuitMessage() != null)
					for (Player pp : players)
						pp.sendMessage(quit.getQuitMessage());
				break;
			case "chat":
				AsyncPlayerChatEvent async = new AsyncPlayerChatEvent(p, w[2], new HashSet<>(players));
				pluginManager.callEvent(async);
				PlayerChatEvent chat = new PlayerChatEvent(p, async.getMessage(), async.getRecipients());
				chat.setFormat(async.getFormat());
				chat.setCancelled(async.isCancelled());
				pluginManager.callEvent(chat);
				if (!chat.isCancelled())
					for (Player pp : chat.getRecipients())
						pp.sendMessage(String.format(chat.getFormat(), p.getName(), chat.getMessage()));
				break;
			case "use":
				p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
				pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getItemInHand()));
				break;
			case "click":
				Inventory inv = p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory();
				InventoryClickEvent click = new InventoryClickEvent(p, inv, Integer.parseInt(w[2]));
				pluginManager.callEvent(click);
				out.println("click " + (click.isCancelled() ? "cancelled" : "not cancelled"));
				break;
			case "proxy":
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				new DataOutputStream(bytes).writeUTF(w[2]);
				messenger.dispatch("BungeeCord", p, bytes.toByteArray());
				break;
			case "show":
				p.show();
				break;
			default:
				out.println("unknown line: " + line);
			}
		} catch (RuntimeException | IOException e) {
			out.println("unknown line: " + line);
		} finally {
			scheduler.drain();
		}
	}
}
