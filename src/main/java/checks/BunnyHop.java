/*
 * Nine move handlers each compare the size of one step of a player's motion for exact equality
 * with fixed values; the step is vertical in all of them except onSpeedH, which reads X. On a
 * match, a handler reports to Check.onFlag under HackType.Speed with its own Speed.Type letter,
 * but only when Utile.getConfig for that key passes and Main.options holds the player. It then
 * sends the player back to where the move began. The handlers share no state beyond the constant
 * fields, and each runs on every PlayerMoveEvent.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

import utils.Utile;

public class BunnyHop implements Listener {

	Main main;

	public BunnyHop(Main main) {

		this.main = main;
	}

	// Exact vertical deltas that get flagged
	private double typeA1 = 0.004999999999999893;
	private double typeA2 = 0.4050000011920929;
	private double typeA3 = 0.3852000000000002;
	private double typeA4 = 0.41000000000000014;
	private double typeA5 = 0.4199999868869684;
	private double typeA6 = 0.001599998474120845;
	private double typeA7 = 0.0015999984741199569;
	private double typeA8 = 0.0799999999999983;
	private double typeA9 = 0.4200000000000017;

	/**
	 * Of these handlers only this one skips players with the Speed potion effect, and none here
	 * skips creative or flying players.
	 */
	@EventHandler
	public void onSpeedA(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		if (p.hasPotionEffect(PotionEffectType.SPEED))
			return;
		// Math.abs makes a rise and a fall of the same size match alike, and the test is exact, so
		// a delta of 0.42 does not match typeA9, which differs from it in the last digits.
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		// A zero delta leaves early; it is also what a handler sees once another has already reset
		// this event's destination to its origin.
		if (yDiff == 0)
			return;
		if (yDiff == typeA1 || yDiff == typeA2 || yDiff == typeA3 || yDiff == typeA4 || yDiff == typeA5 || 
				yDiff == typeA6 || yDiff == typeA7 || yDiff == typeA8 || yDiff == typeA9) {
			// The report needs both this config check and the player's membership in Main.options;
			// the message is Flag-Cheat with <player> replaced by the name, followed by the check
			// name and type letter.
			if (Utile.getConfig("Speed.TypeA", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Speed + " Type §7[§cA§7]");
					// Setting the destination to the origin keeps the player where the move began,
					// and from then on getTo equals getFrom for this event.
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeA", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
	
	/**
	 * Declared after onSpeedA, yet set at construction like the fields above, since field
	 * initializers do not depend on where they sit among the methods.
	 */
	private double typeB1 = 0.07742000150680894;
	private double typeB2 = 0.18830838090094915;
	private double typeB3 = 0.15427160447922006;
	private double typeB4 = 0.1061819845741683;
	private double typeB5 = 0.13733163822715255;
	private double typeC = 0.20363089402954415;
	private double typeD1 = 0.32046000623702753;
	private double typeD2 = 0.17336799395751257;
	private double typeE1 = 0.3994;
	private double typeE2 = 0.1683558135045473;
	private double typeF = 0.41999979999999937;
	private double typeG = 0.41500000000000625;
	private double typeH1 = 0.4273552979480115;
	private double typeH2 = 0.054358321450195035;
	private double typeH3 = 0.03349562155096919;
	private double typeH4 = 0.15781920370909575;
	private double typeJ = 0.021599998474115978;
	
	@EventHandler
	public void onSpeedB(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		// Same steps as onSpeedA without the Speed potion skip, matching any of five values under
		// Speed.TypeB.
		if (yDiff == typeB1 || yDiff == typeB2 || yDiff == typeB3 || yDiff == typeB4 || yDiff == typeB5) {
			if (Utile.getConfig("Speed.TypeB", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Speed + " Type §7[§cB§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeB", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
	
	/**
	 * No handler here reads Speed.TypeI, which the Speed class reads.
	 */
	@EventHandler
	public void onSpeedC(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == typeC) {
			if (Utile.getConfig("Speed.TypeC", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Speed + " Type §7[§cC§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeC", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
	
	@EventHandler
	public void onSpeedD(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == typeD1 || yDiff == typeD2) {
			if (Utile.getConfig("Speed.TypeD", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Speed + " Type §7[§cD§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeD", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
	
	@EventHandler
	public void onSpeedE(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == typeE1 || yDiff == typeE2) {
			if (Utile.getConfig("Speed.TypeE", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Speed + " Type §7[§cE§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeE", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
	
	@EventHandler
	public void onSpeedF(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		// typeF, typeA5 and typeA9 are all close to 0.42 but are distinct doubles, so each matches
		// only its own exact delta and one delta can never flag both A and F.
		if (yDiff == typeF) {
			if (Utile.getConfig("Speed.TypeF", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Speed + " Type §7[§cF§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeF", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
	
	@EventHandler
	public void onSpeedG(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == typeG) {
			if (Utile.getConfig("Speed.TypeG", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Speed + " Type §7[§cG§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeG", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
	
	// Compares horizontal (X) deltas
	@EventHandler
	public void onSpeedH(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		// Only the X delta is read. Motion along Z is not compared.
		double xDiff = Math.abs(e.getFrom().getX() - e.getTo().getX());
		// A move purely along Z, or straight up or down, leaves X unchanged and returns here.
		if (xDiff == 0)
			return;
		if (xDiff == typeH1 || xDiff == typeH2 || xDiff == typeH3 || xDiff == typeH4) {
			if (Utile.getConfig("Speed.TypeH", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Speed + " Type §7[§cH§7]");
					// The rewind resets X, Y and Z together, so a flag here also undoes any
					// vertical part of the move.
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeH", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
	
	/**
	 * Same vertical steps as onSpeedB, matching typeJ alone under Speed.TypeJ.
	 */
	@EventHandler
	public void onSpeedJ(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (p.isDead())
			return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0)
			return;
		if (yDiff == typeJ) {
			if (Utile.getConfig("Speed.TypeJ", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(
							Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Speed + " Type §7[§cJ§7]");
					e.setTo(e.getFrom());
				}
				if (Utile.getConfig("Speed.TypeJ", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
}
