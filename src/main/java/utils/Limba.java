/*
 * Writes default entries into the plugin's messages and config files and reads values back from
 * them, all through the object Utile.getInstance returns. Each add method registers one default,
 * turns on copying of defaults and saves the whole file, so existing values on disk are kept and
 * only missing keys are added. Must run after the plugin instance is set, as Main's onEnable does.
 */
package utils;

import org.bukkit.configuration.file.FileConfiguration;

public class Limba {
	public static void loadMessage() {
		// Documents the placeholder that flag messages replace with a name; it is stored like any
		// other key.
		addMessage("<player> - ", "Player nickname");
		addMessage("Prefix", "&7[&eFlameAC&7] ");
		addMessage("No-Permission", "&cYou don't have permission to use this command");
		addMessage("Flag-Cheat", "&c<player> has failed &b");
		addMessage("Message-On", "&a&lNotifications enabled");
		addMessage("Message-Off", "&c&lNotifications disabled");
	}

	/**
	 * Every detection switch defaults to true. Dots in a key nest it in YAML, so "Step.TypeA"
	 * becomes a TypeA entry under Step; slashes, as in the ping keys, are not separators and stay
	 * inside one top-level key.
	 */
	public static void loadConfig() {
		//Combat
		addMessages("KillAura.TypeA", true);
		addMessages("AimBot.TypeA", true);
		
		addMessages("Reach.TypeA", true);
		
		addMessages("NoFall.TypeA", true);
		
		//Movement
		addMessages("Speed.TypeA", true);
		addMessages("Speed.TypeB", true);
		addMessages("Speed.TypeC", true);
		addMessages("Speed.TypeD", true);
		addMessages("Speed.TypeE", true);
		addMessages("Speed.TypeF", true);
		addMessages("Speed.TypeG", true);
		addMessages("Speed.TypeH", true);
		addMessages("Speed.TypeI", true);
		addMessages("Speed.TypeJ", true);

		addMessages("LongJump.TypeA", true);
		addMessages("LongJump.TypeB", true);
		addMessages("LongJump.TypeC", true);
		
		addMessages("Fly.TypeA", true);
		addMessages("Fly.TypeB", true);
		addMessages("Fly.TypeC", true);
		addMessages("Fly.TypeD", true);
		addMessages("Fly.TypeE", true);
		addMessages("Fly.TypeF", true);
		addMessages("Fly.TypeG", true);
		addMessages("Fly.TypeH", true);
		addMessages("Fly.TypeI", true);
		addMessages("Fly.TypeJ", true);
		
		addMessages("Jesus.TypeA", true);
		addMessages("Jesus.TypeB", true);
		addMessages("Jesus.TypeC", true);
		addMessages("Jesus.TypeD", true);
		
		addMessages("Spider.TypeA", true);
		addMessages("Spider.TypeB", true);
		addMessages("Spider.TypeC", true);
		addMessages("Spider.TypeD", true);
		
		addMessages("FastLadder.TypeA", true);
		addMessages("FastLadder.TypeB", true);
		addMessages("FastLadder.TypeC", true);
		
		addMessages("Sneak.TypeA", true);
		addMessages("Sneak.TypeB", true);
		addMessages("Sneak.TypeC", true);
		
		addMessages("Step.TypeA", true);
		
		addMessages("Phase.TypeA", true);
		
		addMessages("HighJump.TypeA", true);
		
		addMessages("Glide.TypeA", true);
		
		addMessages("Retard.TypeA", true);
		
		addMessages("InvalidMove.TypeA", true);
		
		addMessages("BedFucker.TypeA", true);
		addMessages("BedFucker.TypeB", true);
		
		//Misc
		addMessages("Criticals.TypeA", true);
		addMessages("Criticals.TypeB", true);
		
		//Inventory
		addMessages("InventoryAction.TypeA", true);
		
		//Player
		addMessages("NoSlowdown.TypeA", true);
		addMessages("NoSlowdown.TypeB", true);
		
		//Ping
		addMessages("PingCheck/1/8/X", true);
		addMessages("PingCheck/1/16/1", true);
	}

	public static String getMessage(String key) {
		// The Prefix value is joined with the keyed text before Utile.replace runs, so a missing
		// key yields the prefix followed by the text null.
		return Utile.replace(Utile.getInstance().messages.getString("Prefix")
				+ Utile.getInstance().messages.getString(key));
	}

	public static void addMessage(String key, String defaultValue) {
		// Each call saves the full messages file, so loadMessage writes it six times.
		FileConfiguration cfg = Utile.getInstance().messages;
		cfg.addDefault(key, defaultValue);
		cfg.options().copyDefaults(true);
		Utile.save(Utile.getInstance().messagesFile, Utile.getInstance().messages);
	}

	public static void addMessages(String key, Boolean value) {
		FileConfiguration cfg = Utile.getInstance().config;
		cfg.addDefault(key, value);
		cfg.options().copyDefaults(true);
		Utile.save(Utile.getInstance().configFile, Utile.getInstance().config);
	}

	public static boolean getConfig(String key) {
		// A key absent from config counts as enabled.
		return Utile.getInstance().config.getBoolean(key, true);
	}

	public static boolean getData(String key) {
		// Reads the data file the same way, also defaulting to true.
		return Utile.getInstance().data.getBoolean(key, true);
	}

	public static void addVL(String key, int amount) {
		// Stores an integer default in the messages file, not in config.
		FileConfiguration cfg = Utile.getInstance().messages;
		cfg.addDefault(key, amount);
		cfg.options().copyDefaults(true);
		Utile.save(Utile.getInstance().messagesFile, Utile.getInstance().messages);
	}
}
