/*
 * Flags vertical moves whose absolute height change exactly equals one of several fixed constants,
 * using three independent move listeners for types A, B and C. Each listener takes the absolute Y
 * difference between the event's from and to locations, skips dead players and level moves, and
 * compares with ==, so a difference that is off in the last bit does not match. On a match, when
 * the type's config entry passes and the player is in Main.options, it reports through
 * Check.onFlag and sets the destination back to the origin.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class LongJump implements Listener {
	Main plugin;

	public LongJump(Main main) {
		plugin = main;
	}

	/**
	 * Compared by exact double equality with the vertical difference; typeA1 and typeA3 hold the
	 * same value.
	 */
	private double typeA1 = 0.399000000000000900;
	private double typeA2 = 0.312620006084443960;
	private double typeA3 = 0.399000000000000900;

	@EventHandler
	public void onLongJumpA(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		// Math.abs makes upward and downward moves of the same size match alike.
		if (yDiff == typeA1 || yDiff == typeA2 || yDiff == typeA3) {
			if (utils.Utile.getConfig("LongJump.TypeA", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.LongJump + " Type §7[§cA§7]");
					// Setting the destination to the origin leaves the player where the move
					// started instead of cancelling the event.
					e.setTo(e.getFrom());
				}
				if (utils.Utile.getConfig("LongJump.TypeA", false))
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

	private double typeB1 = 0.424999999999997160;
	private double typeB2 = 0.344999999999998860;
	private double typeB3 = 0.269900000000006900;
	private double typeB4 = 0.269900000000006900;
	private double typeB5 = 0.183000000000006930;
	private double typeB6 = 0.024000000000000910;

	@EventHandler
	public void onLongJumpB(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		// typeB3 and typeB4 hold the same value, so only five distinct differences can match here.
		if (yDiff == typeB1 || yDiff == typeB2 || yDiff == typeB3 || yDiff == typeB4 || yDiff == typeB5 || yDiff == typeB6) {
			if (utils.Utile.getConfig("LongJump.TypeB", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.LongJump + " Type §7[§cB§7]");
					e.setTo(e.getFrom());
				}
				if (utils.Utile.getConfig("LongJump.TypeB", false))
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

	private double typeC1 = 0.429999899999998550;
	private double typeC2 = 0.389999899999992300;

	@EventHandler
	public void onLongJumpC(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == typeC1 || yDiff == typeC2) {
			if (utils.Utile.getConfig("LongJump.TypeC", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.LongJump + " Type §7[§cC§7]");
					e.setTo(e.getFrom());
				}
				if (utils.Utile.getConfig("LongJump.TypeC", false))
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
