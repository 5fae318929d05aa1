/*
 * Flags a player whose yaw changes within one move by exactly one of seven fixed amounts, skipping
 * dead, creative and flying players. The flag goes to Check.onFlag only when Utile.getConfig for
 * AimBot.TypeA passes and Main.options holds the player, and the move itself is not changed.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;

public class AimBot implements Listener {

	Main main;

	public AimBot(Main main) {

		this.main = main;
	}

	// Exact yaw deltas that get flagged
	private double typeA1 = 3.0517578125e-05;
	private double typeA2 = 7.62939453125e-05;
	private double typeA3 = 0.0005035400390625;
	private double typeA4 = 6.103515625e-05;
	private double typeA5 = 0.0001220703125;
	private double typeA6 = 0.000244140625;
	private double typeA7 = 0.000732421875;

	@EventHandler
	public void onAimBot(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		if (p.getGameMode().equals(GameMode.CREATIVE))
			return;
		if (p.isFlying())
			return;
		if (e.getPlayer() != null) {
			// getYaw returns float, so the subtraction and Math.abs run in float before widening
			// to double, and a turn either way by the same amount gives one value.
			double yDiff = Math.abs(e.getFrom().getYaw() - e.getTo().getYaw());
			if (yDiff == 0)
				return;
			if (yDiff == typeA1 || yDiff == typeA3 || yDiff == typeA2 || yDiff == typeA4  || yDiff == typeA5 || yDiff == typeA6 || yDiff == typeA7) {
				if (Utile.getConfig("AimBot.TypeA", true)) {
					if (Main.options.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat")
								.replace("<player>", p.getName()) + HackType.AimBot + " Type §7[§cA§7]");
					}
				}
				if (Utile.getConfig("AimBot.TypeA", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
}
