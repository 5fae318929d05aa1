/*
 * Checks each move in which yaw or pitch changed, and reports the player when the current pitch
 * lies outside the range -90 to 90 degrees. looked delegates to playerLooked, which returns true
 * when either angle differs between the two locations. Reporting does not change the move.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Retard implements Listener {
	Main plugin;

	public Retard(Main main) {
		plugin = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (looked(e.getFrom(), e.getTo())) {
			// A pitch of exactly 90 or -90 does not flag; only values strictly past either bound
			// do.
			if (p.getLocation().getPitch() > 90 || p.getLocation().getPitch() < -90) {
				if (utils.Utile.getConfig("Retard.TypeA", true)) {
					if (Main.options.contains(p)) {
						Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Retard + " Type §7[§cA§7]");
					}
					if (utils.Utile.getConfig("Retard.TypeA", false))
						return;
					if (Main.options.contains(p)) {
					}
					else{
						return;
					}
				}
			}
		}

	}

	public static boolean looked(Location from, Location to) {
		if (playerLooked(from, to))
			return true;
		return false;
	}

	public static boolean playerLooked(Location from, Location to) {
		if (from.getYaw() - to.getYaw() != 0)
			return true;
		if (from.getPitch() - to.getPitch() != 0)
			return true;
		else
			return false;
	}
}
