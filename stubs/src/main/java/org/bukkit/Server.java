// Stand-in for the Minecraft server: loads a plugin, keeps the online players and operators,
// runs typed commands and fires join events. Player lines go to the given stream as "[NAME] text",
// the console's as "[CONSOLE] text".
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Set<String> played = new HashSet<>();
	private final Set<String> ops = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("[CONSOLE] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		/** The console holds every permission. */
		@Override
		public boolean hasPermission(Permission permission) {
			return true;
		}
	};

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void broadcastMessage(String message) {
		for (Player player : online.values()) {
			player.sendMessage(message);
		}
	}

	/** Loads the plugin in a jar or classes folder by its plugin.yml and enables it. */
	@SuppressWarnings("unchecked")
	public void loadPlugin(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, PluginCommand> pluginCommands = new HashMap<>();
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		for (String command : declared == null ? Set.<String>of() : declared.keySet()) {
			pluginCommands.put(command, new PluginCommand(command, plugin));
		}
		commands.putAll(pluginCommands);
		plugin.init(this, new File(new File(folder, "plugins"), name), loader, pluginCommands);
		plugin.onEnable();
		out.println("[Server] " + name + " " + description.get("version") + " enabled");
	}

	public void op(String name) {
		ops.add(name);
	}

	public boolean isOp(String name) {
		return ops.contains(name);
	}

	/** NAME comes online, then the join event fires; every join after the first is a later join. */
	public void join(String name) {
		Player player = new Player(name, !played.add(name), this, out);
		online.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** The server console, which is no player; what it receives is printed as "[CONSOLE] text". */
	public CommandSender getConsoleSender() {
		return console;
	}

	public Player getPlayerExact(String name) {
		return online.get(name);
	}

	/** Runs a command line, without its slash, through the executor of that command. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
