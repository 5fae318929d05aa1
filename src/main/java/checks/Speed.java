/*
 * Flags a level or downward move whose horizontal distance, with Y ignored, is at least 0.56
 * blocks, and returns the player to the move's origin. Rising moves, creative or flying players
 * and players with the Speed potion effect are skipped.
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
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Speed implements Listener {
	Main plugin;

	public Speed(Main main) {
		plugin = main;
	}

	@EventHandler
	public void onSpeedI(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		Location from = e.getFrom();
		Location to = e.getTo();
		// Setting Y to zero on both vectors keeps falling from adding to the distance. For
		// example, moving 0.4 on X and 0.4 on Z gives about 0.566, which flags.
		Vector vec = to.toVector().setY(0);
		Vector vec2 = from.toVector().setY(0);
		double horizontalDist = vec.distance(vec2);
		if (from.getY() < to.getY())
			return;

		if (p.getGameMode().equals(GameMode.CREATIVE))
			return;
		
		if (p.isFlying())
			return;

		if (p.hasPotionEffect(PotionEffectType.SPEED))
			return;
		if (horizontalDist < 0.56)
			return;

		if (horizontalDist >= 0.560000000000000000) {
			if (utils.Utile.getConfig("Speed.TypeI", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Speed + " Type §7[§cI§7]");
					e.setTo(e.getFrom());
				}
				if (utils.Utile.getConfig("Speed.TypeI", false))
					return;
				if (Main.options.contains(p)) {
					return;
					}
				else{
					return;
				}
			}
		}
	}
}
