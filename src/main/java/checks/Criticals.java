/*
 * Two move handlers flag a player whose vertical step in one move exactly equals a fixed value,
 * and report it to Check.onFlag under HackType.Criticals. Each needs its own Criticals.Type key to
 * pass Utile.getConfig and the player to be in Main.options, and then resets the move to its
 * start.
 */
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
 * This uses the same exact-delta scheme as the Speed checks. Type A matches typeA1 or typeA2,
 * and Type B matches typeB.
 */
public class Criticals implements Listener {

	Main main;

	public Criticals(Main main) {

		this.main = main;
	}

	// Exact vertical deltas that get flagged
	private double typeA1 = 0.06260000000000332;
	private double typeA2 = 0.10000000149011612;
	private double typeB = 0.20000000000000284;

	@EventHandler
	public void onCriticalsA(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		// The absolute value treats upward and downward steps alike; a zero step, including one
		// left by an earlier reset of this event, returns at once.
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == typeA1 || yDiff == typeA2) {
			if (Utile.getConfig("Criticals.TypeA", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Criticals + " Type §7[§cA§7]");
					// The player is kept at the move's starting point, which also hides this step
					// from any handler that runs later on this event.
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Criticals.TypeA", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onCriticalsB(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == typeB) {
			if (Utile.getConfig("Criticals.TypeB", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Criticals + " Type §7[§cB§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Criticals.TypeB", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

}
