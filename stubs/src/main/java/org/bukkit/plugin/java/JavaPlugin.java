// Stand-in for the Bukkit API (not the real Bukkit): the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	// Set by the server while it builds a plug-in, so that getDataFolder answers in the main class's
	// field initialisers.
	private static Server loadingServer;
	private static File loadingFolder;

	private final Server server = loadingServer;
	private final File dataFolder = loadingFolder;
	private FileConfiguration config;

	public static JavaPlugin create(Server server, File dataFolder, Class<?> mainClass)
			throws ReflectiveOperationException {
		loadingServer = server;
		loadingFolder = dataFolder;
		try {
			return (JavaPlugin) mainClass.getDeclaredConstructor().newInstance();
		} finally {
			loadingServer = null;
			loadingFolder = null;
		}
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return server;
	}

	/** Reads config.yml again into the plug-in's own configuration. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
