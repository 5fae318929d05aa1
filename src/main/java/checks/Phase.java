/*
 * Flags a move whose absolute vertical difference exactly equals yDiffLimit, then returns the
 * player to the move's origin. Dead players and level moves are skipped, and the check is gated by
 * the Phase.TypeA config entry and membership in Main.options.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Phase implements Listener {
	Main plugin;

	public Phase(Main main) {
		plugin = main;
	}

	private double yDiffLimit = 8.988465674311579E307;

	@EventHandler
	public void onPhase(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		// This is exact equality, not a ceiling: a larger difference does not flag, whatever the
		// field's name suggests.
		if (yDiff == yDiffLimit) {
			if (utils.Utile.getConfig("Phase.TypeA", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Phase + " Type §7[§cA§7]");
					e.setTo(e.getFrom());
				}
				if (utils.Utile.getConfig("Phase.TypeA", false))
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
