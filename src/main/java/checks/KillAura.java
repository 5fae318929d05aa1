package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.MathUtils;

/**
 * Listener with two handlers: a line-of-sight test on hits between players, and a yaw-rate tally
 * on moves.
 */
public class KillAura implements Listener {
	Main plugin;

	public KillAura(Main main) {
		plugin = main;
	}

	@EventHandler
	public void onKillAura(EntityDamageByEntityEvent e) {
		// This test must come before the cast below, which would throw ClassCastException for a
		// non-player damager.
		if (e.getDamager() instanceof Player == false)
			return;
		if (e.getDamager().isDead())
			return;
		if (e.getEntityType() != EntityType.PLAYER) {
			return;
		}
		Player p = (Player) e.getDamager();
		if (e.getDamager() == null)
			return;
		// Only flags hits without line of sight while blocking
		if (p.hasLineOfSight(e.getEntity()))
			return;
		if (!p.isBlocking())
			return;
		if (utils.Utile.getConfig("KillAura.TypeA", true)) {
			// Only players present in Main.options produce a flag; any other player passes without
			// output.
			if (Main.options.contains(p)) {
				Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.KillAura
						+ " Type §7[§cA§7]");
			}
			if (utils.Utile.getConfig("KillAura.TypeA", false))
				return;
			if (Main.options.contains(p)) {
			} else {
				return;
			}
		}
	}

	// The tally, the yaw steps and the last pitch step are kept per player
	private Map<Player, Double> moveCount = new WeakHashMap<>();

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		Location to = e.getTo();
		Location from = e.getFrom();

		// Gets all the sensitivity values
		float pitchDiff = Math.abs(to.getPitch() - from.getPitch());
		float yawDiff = Math.abs(to.getYaw() - from.getYaw());
		double lastPitchDiff = this.lastPitchDiff.getOrDefault(p, 0F);
		List<Float> yawDiffs = this.yawDiffs.computeIfAbsent(p, k -> new ArrayList<>());
		double moveCount = this.moveCount.getOrDefault(p, 0.0D);

		// Converts sensitivity values to very accurate sensitivity values
		long accuratePitchDiff = (long) (pitchDiff * this.precision);
		long accurateLastPitchDiff = (long) (lastPitchDiff * this.precision);

		long constantSensitivity = MathUtils.gcd(16384L, accuratePitchDiff, accurateLastPitchDiff);

		// Counts only turns with more than 0.9 degrees of yaw and under 15 degrees of pitch.
		if (yawDiff > 0.9D && pitchDiff < 15.0D && constantSensitivity < 131072L) {
			yawDiffs.add(yawDiff);
			moveCount += 1.0D;
			if (moveCount > 20.0D) {
				// Above 20 counted moves, a mean yaw step over 11 degrees keeps the list;
				// otherwise the list and the counter restart at zero.
				if (MathUtils.averageFloat(yawDiffs) > 11.0F) {
					p.sendMessage("test");
				} else {
					yawDiffs.clear();
					moveCount = 0.0D;
				}
			}
			// Updated only on counted moves, so lastPitchDiff holds the pitch delta of the previous
			// counted move.
			this.lastPitchDiff.put(p, pitchDiff);
		}
		// Otherwise let the counter decay
		else if (moveCount > 0.0D) {
			moveCount -= 1.0D;
		}
		this.moveCount.put(p, moveCount);
	}

	private double precision = Math.pow(2.0D, 24.0D);
	private Map<Player, Float> lastPitchDiff = new WeakHashMap<>();
	private Map<Player, List<Float>> yawDiffs = new WeakHashMap<>();

}
