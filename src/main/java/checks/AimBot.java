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

/**
 * Flags a move whose yaw change exactly equals one of the listed deltas. Dead, creative and flying
 * players are skipped.
 */
public class AimBot implements Listener {

	Main main;

	public AimBot(Main main) {

		this.main = main;
	}

	// Exact yaw deltas that get flagged
	private double x = 3.0517578125e-05;
	private double z = 7.62939453125e-05;
	private double y = 0.0005035400390625;
	private double x1 = 6.103515625e-05;
	private double y1 = 0.0001220703125;
	private double z1 = 0.000244140625;
	private double x2 = 0.000732421875;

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
			// The absolute value means turning either way matches. The equality tests are exact on
			// doubles, so only a bit-identical delta is flagged.
			double yDiff = Math.abs(e.getFrom().getYaw() - e.getTo().getYaw());
			if (yDiff == 0)
				return;
			if (yDiff == x || yDiff == y || yDiff == z || yDiff == x1  || yDiff == y1 || yDiff == z1 || yDiff == x2) {
				if (Utile.getConfig("AimBot.TypeA", true)) {
					// Only players in Main.options are reported. The move itself is never altered
					// here.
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
