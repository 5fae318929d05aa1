/*
 * Flags a player who is on the ground with zero fall distance while making a level or downward
 * move longer than 0.79 blocks, then returns the player to the move's origin. Creative and
 * adventure players, players allowed to fly, dead players, zero-length moves and upward moves are
 * skipped first.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class NoFall implements Listener {
	Main plugin;

	public NoFall(Main main) {
		plugin = main;
	}

	@EventHandler
	public void onNoFall(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		Location from = e.getFrom();
		Location to = e.getTo();

		Vector vec = to.toVector();
		// This is the full 3D distance, so a purely horizontal move of 0.8 blocks also passes the
		// 0.79 threshold.
		double distance = vec.distance(from.toVector());

		if (distance == 0)
			return;

		if (p.isDead())
			return;
		if (p.getGameMode().equals(GameMode.CREATIVE))
			return;

		if (p.getGameMode().equals(GameMode.ADVENTURE))
			return;

		if (p.getAllowFlight())
			return;

		if (from.getY() < to.getY())
			return;

		if (p.getFallDistance() == 0 && distance > 0.79 && p.isOnGround()) {
			if (utils.Utile.getConfig("NoFall.TypeA", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.NoFall + " Type §7[§cA§7]");
					e.setTo(e.getFrom());
				}
				if (utils.Utile.getConfig("NoFall.TypeA", false))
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
