package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;

/**
 * Flags a player whose ping is over the limit, for 1.8.X servers. Bukkit's API has no ping getter,
 * so the ping is read by reflection from the server's player handle, which holds a public int field
 * named ping. A server whose player has no such handle is left alone.
 */
public class PingCheck implements Listener {

	Main main;

	// The switch in config.yml and the type letter in the flag message
	private String key;
	private String type;

	// Pings over this many milliseconds are flagged
	private int maxPing = 400;

	public PingCheck(Main main) {
		this(main, "PingCheck/1/8/X", "A");
	}

	PingCheck(Main main, String key, String type) {
		this.main = main;
		this.key = key;
		this.type = type;
	}

	@EventHandler
	public void onPing(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		int ping;
		try {
			Object handle = p.getClass().getMethod("getHandle").invoke(p);
			ping = handle.getClass().getField("ping").getInt(handle);
		} catch (ReflectiveOperationException ex) {
			return;
		}
		if (ping > maxPing) {
			if (Utile.getConfig(key, true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Ping
							+ " Type §7[§c" + type + "§7]");
				}
			}
		}
	}
}
