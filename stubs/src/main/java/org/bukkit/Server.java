// Stand-in for a Bukkit server (not the real Bukkit): it loads a plug-in as a server does, from the
// plugin.yml in its jar (main class, name and so data folder, commands), builds it and enables it;
// it passes commands to their plug-in and shows the usage from plugin.yml when the plug-in refuses
// one. Its console prints what it is sent.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<Command, JavaPlugin> owners = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	/** Loads and enables the plug-in in a jar or a folder of classes. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		System.out.println("[" + name + "] Enabling " + name + " v" + description.get("version"));
		JavaPlugin plugin = JavaPlugin.create(this, new File(pluginsFolder, name),
				loader.loadClass((String) description.get("main")));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Command command = new Command(entry.getKey(), (String) entry.getValue().get("usage"));
			commands.put(entry.getKey().toLowerCase(), command);
			owners.put(command, plugin);
		}
		plugin.onEnable();
		return plugin;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/** Runs a command line without its slash, as the sender typed it. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (!owners.get(command).onCommand(sender, command, words[0], args)) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
		return true;
	}
}
