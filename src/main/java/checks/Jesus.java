/*
 * Flags moves whose absolute height change equals one of four sets of fixed values, each set
 * checked by its own handler, Types A to D. Type A alone shares the damaged list with onDamage and
 * onQuit. Any damage adds a player, and their next move with a height change is skipped and
 * removes them. On a match, the type's config key must read true and the player must be in
 * Main.options before Check.onFlag gets the message and the move is sent back to its origin.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import utils.Utile;

public class Jesus implements Listener{
	/**
	 * typeA1 and typeA2 feed Type A, and typeC1 and typeC2 feed Type C; Types B and D use one
	 * value each.
	 */
	private double typeA1 = 0.09999999999999432;
	private double typeB = 0.4000000000000057;
	private double typeC1 = 0.020000000000010232;
	private double typeD = 0.0010000000000047748;
	private double typeC2 = 0.01999999999999602;
	private double typeA2 = 0.0009999999999976694;
	Main m;
	public Jesus(Main m){
		this.m = m;
	}
	/**
	 * onDamage adds a damaged player once, and quitting takes them out. Only Type A reads this list.
	 */
	ArrayList<Player> damaged = new ArrayList<>();

	/**
	 * Jesus handlers skip only dead players; creative and flying players are checked too.
	 */
	@EventHandler
	public void onJesusA(PlayerMoveEvent e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0.0) {
			// This return comes before the list is touched, so moves with no height change do not
			// use up a damaged player's skip.
			return;
		}
		// After taking damage, a player's next vertical move is skipped, which takes them off the list.
		if(damaged.remove(p)) return;
		if(yDiff == typeA1 || yDiff == typeA2) {
			if(Utile.getConfig("Jesus.TypeA", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+ HackType.Jesus+" Type §7[§cA§7]");
					e.setTo(e.getFrom());
					damaged.remove(p);
				}
				if(Utile.getConfig("Jesus.TypeA", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onJesusB(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0.0) {
			return;
		}
		if(yDiff == typeB) {
			if(Utile.getConfig("Jesus.TypeB", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.Jesus+" Type §7[§cB§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Jesus.TypeB", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onJesusC(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0.0) {
			return;
		}
		// Type C matches either typeC1 or typeC2. Their magnitudes are close but not equal,
		// and with exact comparison each must be listed.
		if(yDiff == typeC1 || yDiff == typeC2) {
			if(Utile.getConfig("Jesus.TypeC", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Jesus + " Type §7[§cC§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Jesus.TypeC", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onJesusD(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0.0) {
			return;
		}
		if(yDiff == typeD) {
			if(Utile.getConfig("Jesus.TypeD", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.Jesus+" Type §7[§cD§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Jesus.TypeD", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			// The contains test keeps a player in the list at most once, so one remove in onJesusA
			// or onQuit clears them. Repeated damage before the next vertical move still grants
			// only one skip.
			if(!damaged.contains(p)) damaged.add(p);
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// Removing on quit keeps the list from holding a player who leaves before making a
		// vertical move.
		damaged.remove(e.getPlayer());
	}
}
