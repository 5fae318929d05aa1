/*
 * Plugin entry point that loads three YAML files from the data folder when the object is built. On
 * enable it records itself in a static field, writes default messages and settings through Limba,
 * and registers the join/quit listener and each check. The fac or seldavel command lets a player
 * reload the files or toggle whether they are in the static options list. JoinQuit fills that same
 * list at join, and Step consults it before flagging.
 */
package seldavel;

import checks.AimBot;
import checks.BedFucker;
import checks.BunnyHop;
import checks.Criticals;
import checks.FastLadder;
import checks.Fly;
import checks.Glide;
import checks.HighJump;
import checks.InvalidMove;
import checks.InventoryAction;
import checks.Jesus;
import checks.KillAura;
import checks.LongJump;
import checks.NoFall;
import checks.NoSlowdown;
import checks.Phase;
import checks.PingCheck;
import checks.PingCheck1;
import checks.Reach;
import checks.Retard;
import checks.Sneak;
import checks.Speed;
import checks.Spider;
import checks.Step;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import utils.JoinQuit;
import utils.Limba;
import utils.Utile;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Assigned first in onEnable, before Limba writes defaults into the files this object holds.
	 */
	public static Main instance;
	
	public File messagesFile = new File(getDataFolder(), "messages.yml");
	/**
	 * Loaded during construction; a file that does not exist yet yields an empty configuration,
	 * which Limba's defaults then fill.
	 */
	public FileConfiguration messages = YamlConfiguration.loadConfiguration(messagesFile);

	public File configFile = new File(getDataFolder(), "config.yml");
	public FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);

	public File dataFile = new File(getDataFolder(), "data.yml");
	public FileConfiguration data = YamlConfiguration.loadConfiguration(dataFile);
	
	ArrayList<String> lore = new ArrayList<>();
	ArrayList<String> lore1 = new ArrayList<>();
	ArrayList<String> lore2 = new ArrayList<>();
	
	/**
	 * Players who get flag notifications: added on join, removed on quit and toggled by /fac
	 * message; this static list is shared by all listeners.
	 */
	public static ArrayList<Player> options = new ArrayList<Player>();
	
	@Override
	public void onEnable() {
		instance = this;
		Limba.loadMessage();
		Limba.loadConfig();
		System.out.println("");
		System.out.println("[SeldaVel] Version: 1.0.8");
		System.out.println("[SeldaVel] Has been enabled");
		System.out.println("");
		getServer().getPluginManager().registerEvents(this, this);
		// JoinQuit must be registered for options to be filled as players join.
		getServer().getPluginManager().registerEvents(new JoinQuit(this), this);
		
		getServer().getPluginManager().registerEvents(new BunnyHop(this), this);
		getServer().getPluginManager().registerEvents(new Reach(this), this);
		getServer().getPluginManager().registerEvents(new NoFall(this), this);
		getServer().getPluginManager().registerEvents(new KillAura(this), this);
		getServer().getPluginManager().registerEvents(new LongJump(this), this);
		getServer().getPluginManager().registerEvents(new Fly(this), this);
		getServer().getPluginManager().registerEvents(new Jesus(this), this);
		getServer().getPluginManager().registerEvents(new Spider(this), this);
		getServer().getPluginManager().registerEvents(new FastLadder(this), this);
		getServer().getPluginManager().registerEvents(new Phase(this), this);
		getServer().getPluginManager().registerEvents(new HighJump(this), this);
		getServer().getPluginManager().registerEvents(new Criticals(this), this);
		getServer().getPluginManager().registerEvents(new Glide(this), this);
		getServer().getPluginManager().registerEvents(new Retard(this), this);
		getServer().getPluginManager().registerEvents(new InvalidMove(this), this);
		getServer().getPluginManager().registerEvents(new BedFucker(this), this);
		getServer().getPluginManager().registerEvents(new Step(this), this);
		
		getServer().getPluginManager().registerEvents(new InventoryAction(this), this);
		
		getServer().getPluginManager().registerEvents(new AimBot(this), this);
		
		getServer().getPluginManager().registerEvents(new PingCheck(this), this);
		getServer().getPluginManager().registerEvents(new PingCheck1(this), this);
		
		getServer().getPluginManager().registerEvents(new NoSlowdown(this), this);
		getServer().getPluginManager().registerEvents(new Sneak(this), this);
		getServer().getPluginManager().registerEvents(new Speed(this), this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("fac") || cmd.getName().equalsIgnoreCase("seldavel")) {
			// Only players pass, since the code below casts the sender and stores it in options;
			// returning false lets the server print the command's usage.
			if(!(sender instanceof Player)) {
				sender.sendMessage(Utile.replace("&cYou must be a player"));
				return false;
			}
			if(!sender.hasPermission("flame.ac.commands")) {
				sender.sendMessage(Utile.getMessage("No-Permission"));
				return false;
			}
			Player p = (Player) sender;
			// With no arguments the command only prints the help lines.
			if(args.length == 0) {
				p.sendMessage("§c§lSeldaVel");
				p.sendMessage("");
				p.sendMessage("§6/fac reload §7- §bReload Config");
				p.sendMessage("§6/fac message §7- §bTurn messages on or off");
				p.sendMessage("");
				p.sendMessage("§c§lSeldaVel");
				return true;
			}else if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
				// reloadConfig refreshes the plugin's built-in config, which is a separate object
				// from the config field, so both fields are reloaded from disk after it and data
				// is not reloaded. On a read or parse error only a stack trace is printed, no
				// reply is sent, and true is still returned.
				this.reloadConfig();
				try {
					messages.load(messagesFile);
					config.load(configFile);
					p.sendMessage("§aConfig has been reloaded");
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InvalidConfigurationException e) {
					e.printStackTrace();
				}
				return true;
			}else if(args.length == 1 && args[0].equalsIgnoreCase("message")) {
				// Toggle: a player in options is removed and told notifications are off, otherwise
				// added and told they are on.
				if(options.contains(p)) {
					options.remove(p);
					p.sendMessage(Utile.getMessage("Message-Off"));
					return true;
				}else if(!options.contains(p)) {
					options.add(p);
					p.sendMessage(Utile.getMessage("Message-On"));
					return true;
				}
			}
		}
		// Other argument lists, and any other command name, end here with false.
		return false;
	}
}
