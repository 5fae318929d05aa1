/*
 * Three move handlers flag a player on a ladder whose vertical step in one move exactly equals one
 * of their fixed values, and report it under HackType.FastLadder. Each returns early for dead
 * players, for players UtilBlock.isOnLadder rejects and for zero steps. It then needs its
 * FastLadder.Type key to pass Utile.getConfig and the player to be in Main.options before it flags
 * and sends the player back to the move's start.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.UtilBlock;
import utils.Utile;

/**
 * Each type matches its own exact vertical deltas, for players on a ladder.
 */
public class FastLadder implements Listener {

	Main main;

	public FastLadder(Main main) {

		this.main = main;
	}

	// Exact vertical deltas that get flagged
	private double typeA1 = 0.25;
	private double typeB1 = 0.20999999344348907;
	private double typeC1 = 0.4000000059604645;
	private double typeB2 = 0.2199999988079071;
	private double typeA2 = 0.002507381374016404;
	private double typeC2 = 0.28719999999999857;
	private double typeC3 = 0.5743999999999971;

	@EventHandler
	public void onFastLadderA(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		// The ladder test comes before any arithmetic, so off-ladder moves never reach the
		// comparison.
		if (!UtilBlock.isOnLadder(p))
			return;
		// For example, a move from y 64.0 to 63.75 gives exactly 0.25 and matches typeA1; the same
		// step taken from other heights may round to a slightly different double and miss.
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		// The two Type A values are far apart, so this one key covers two separate step sizes.
		if (yDiff == typeA1 || yDiff == typeA2) {
			if (Utile.getConfig("FastLadder.TypeA", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.FastLadder + " Type §7[§cA§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("FastLadder.TypeA", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onFastLadderB(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		if (!UtilBlock.isOnLadder(p))
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == typeB1 || yDiff == typeB2) {
			if (Utile.getConfig("FastLadder.TypeB", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.FastLadder + " Type §7[§cB§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("FastLadder.TypeB", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
	
	/**
	 * The largest value here, typeC3, is exactly twice typeC2, so two such steps in one event
	 * still match exactly.
	 */
	@EventHandler
	public void onFastLadderC(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		if (!UtilBlock.isOnLadder(p))
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == typeC1 || yDiff == typeC2 || yDiff == typeC3) {
			if (Utile.getConfig("FastLadder.TypeC", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.FastLadder + " Type §7[§cC§7]");
					// After this reset, a handler running later on the same event sees no vertical
					// step.
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("FastLadder.TypeC", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
}
