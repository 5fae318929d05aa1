/*
 * Four move listeners, types A to D, each flag a move whose absolute vertical difference exactly
 * equals one fixed step constant, and return the player to the move's origin. Each listener skips
 * dead players and level moves, and acts only when its own config entry passes and the player is
 * in Main.options. The listeners share no state, so each one tests the same move on its own, and
 * every match is a bit-exact double comparison.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Spider implements Listener {
	Main plugin;

	public Spider(Main main) {
		plugin = main;
	}

	/**
	 * Double equality means only a difference with exactly this bit pattern matches; no tolerance
	 * is applied.
	 */
	private double stepA = 0.200000002980232240;

	@EventHandler
	public void onSpiderA(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		// Math.abs makes a descent of the same size match just as a climb does.
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == stepA) {
			if (utils.Utile.getConfig("Spider.TypeA", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Spider + " Type §7[§cA§7]");
					// Resetting the destination instead of cancelling lets the event go ahead as a
					// zero-length move.
					e.setTo(e.getFrom());
				}
				if (utils.Utile.getConfig("Spider.TypeA", false))
					return;
				if (Main.options.contains(p)) {
				}
				else{
				return;
				}
			}
		}
	}

	private double stepB = 0.3499999940395355;

	@EventHandler
	public void onSpiderB(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		// All four step constants differ, so a single move can match at most one of the four
		// Spider types.
		if (yDiff == stepB) {
			if (utils.Utile.getConfig("Spider.TypeB", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Spider + " Type §7[§cB§7]");
					e.setTo(e.getFrom());
				}
				if (utils.Utile.getConfig("Spider.TypeB", false))
					return;
				if (Main.options.contains(p)) {
				}
				else{
				return;
				}
			}
		}
	}

	private double stepC = 0.699999988079071;

	@EventHandler
	public void onSpiderC(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == stepC) {
			if (utils.Utile.getConfig("Spider.TypeC", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Spider + " Type §7[§cC§7]");
					e.setTo(e.getFrom());
				}
				if (utils.Utile.getConfig("Spider.TypeC", false))
					return;
				if (Main.options.contains(p)) {
				}
				else{
				return;
				}
			}
		}
	}

	private double stepD = 0.41999998688633977;

	@EventHandler
	public void onSpiderD(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == stepD) {
			if (utils.Utile.getConfig("Spider.TypeD", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Spider + " Type §7[§cD§7]");
					e.setTo(e.getFrom());
				}
				if (utils.Utile.getConfig("Spider.TypeD", false))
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
