package utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;

import seldavel.Main;

/**
 * Shared helpers for the running plugin: its instance, colour codes, saving, messages and switches.
 */
public class Utile {

	public static Main getInstance() {
		return Main.instance;
	}

	/**
	 * Turns & colour codes, such as &c, into the § codes that the client shows.
	 */
	public static String replace(String text) {
		return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
	}

	public static void save(File file, FileConfiguration cfg) {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getMessage(String key) {
		return Limba.getMessage(key);
	}

	/**
	 * The check switch from config.yml, def where the key is missing.
	 */
	public static boolean getConfig(String key, boolean def) {
		return getInstance().config.getBoolean(key, def);
	}
}
