package seldavel;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Loads the built plug-in through the stand-in server as the start does: plugin.yml, then Main,
 * then onEnable.
 */
class Harness {

	final Server server;
	final World world = new World();
	final File folder;

	Harness(File plugins) throws Exception {
		server = new Server(plugins);
		folder = new File(plugins, "SeldaVel");
		server.loadPlugin(new File("target/classes"));
	}

	Player join(String name) {
		Player p = new Player(name, at(0, 0, 0));
		p.setOp(true);
		call(new PlayerJoinEvent(p));
		return p;
	}

	void call(Event e) {
		server.getPluginManager().callEvent(e);
	}

	Location at(double x, double y, double z) {
		return new Location(world, x, y, z);
	}

	/** Moves the player as the server does: the event, then the player stands where it ends. */
	PlayerMoveEvent move(Player p, Location to) {
		PlayerMoveEvent e = new PlayerMoveEvent(p, p.getLocation(), to);
		call(e);
		p.teleport(e.getTo());
		return e;
	}

	static String flag(Player p, String type, String letter) {
		return "§7[§eFlameAC§7] §c" + p.getName() + " has failed §b" + type + " Type §7[§c" + letter + "§7]";
	}
}
