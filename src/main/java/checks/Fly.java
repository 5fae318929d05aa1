/*
 * Listens to player moves and flags those whose vertical change matches a fixed value or a ground
 * pattern, then sends the player back. Handlers onFlyA to onFlyI each take the absolute Y
 * difference between origin and destination, skip dead, creative and flying players, and compare
 * that difference exactly against their own constants. On a match, the flag path runs only when
 * the type's config key reads true and the player is in Main.options; then a message goes to
 * Check.onFlag and the destination is reset to the origin. onFly, Type J, keeps a per-player
 * ground history in two maps that shift by one step on each checked move.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.UtilBlock;
import utils.UtilMath;
import utils.Utile;

public class Fly implements Listener{

	/**
	 * Ground flag from two moves back for each player, filled by onFly from lastOnGround's old
	 * value. A WeakHashMap lets an entry go once nothing else refers to its Player key.
	 */
	public Map<Player, Boolean> lastLastOnGround = new WeakHashMap<>();
	   /**
	    * Result of UtilMath.isNearGround at each player's previous destination; a player with no
	    * entry yet reads false.
	    */
	   private Map<Player, Boolean> lastOnGround = new WeakHashMap<>();
	Main m;
	public Fly(Main m){
		this.m = m;
	}

	/**
	 * Fixed height changes matched by the handlers below. Each field is named after the
	 * type that matches it.
	 */
	private double typeA1 = 9.999993721976352E-9;
	private double typeB1 = 0.2500000000000142;
	private double typeB2 = 1.4210854715202004E-14;
	private double typeC1 = 0.030000000000001137;
	private double typeC2 = 0.07840000152587383;
	private double typeD1 = 93.9;
	private double typeD2 = 0.015000000000000568;
	private double typeD3 = 95.14918707874469;
	private double typeE = 0.2990000000000066;
	private double typeF = 1.8816000366210943;
	private double typeG1 = 906.0;
	private double typeG2 = 905.580000013113;
	private double typeG3 = 905.2468000194788;
	private double typeG4 = 0.06857661295958906;
	private double typeH1 = 0.15000000596046448;
	private double typeH2 = 0.39000001549720764;
	private double typeH3 = 0.24000000953674316;
	private double typeH4 = 0.39813600455140374;
	private double typeI = 0.00000001000000082740371;
	/**
	 * typeA2 to typeA7 join typeA1 in onFlyA; declaration order does not matter because each value
	 * is compared on its own.
	 */
	private double typeA2 = 0.30000001192092896;
	private double typeA3 = 0.7800000309944153;
	private double typeA4 = 0.4019999980926485;
	private double typeA5 = 0.31477328778653657;
	private double typeA6 = 0.14000000059604645;
	private double typeA7 = 0.2800000011920929;
	private double typeB3 =  0.00000009999999406318238;
	private double typeB4 =  0.8399999737739563;
	private double typeB5 = 0.23499999940395355;
	private double typeB6 =  0.4699999988079071;
	private double typeC3 =  0.07999999999998408;

	@EventHandler
	public void onFlyA(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		if (UtilBlock.isSwimming(p)) return;
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		if (p.isFlying()) {
			return;
		}
		// The absolute value treats rises and falls alike: moving from 70.0 to 71.5 or from 71.5
		// to 70.0 both give 1.5.
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		// None of the constants is zero, so a move with no height change, such as flat walking or
		// only turning, can leave here.
		if (yDiff == 0.0) {
			return;
		}
		// Changes at or above this bound leave Type A before any matching.
		if(yDiff >= 2.822187221377696) return;
		// Comparison is exact, so a change that differs from a constant in even the last bit does
		// not match.
		if(yDiff== typeA1 || yDiff == typeA2 || yDiff == typeA3 || yDiff == typeA4 || yDiff == typeA5 || yDiff == typeA6 || yDiff== typeA7 ) {
			// The flag path runs only when Utile.getConfig returns true for the key Fly.TypeA.
			if(Utile.getConfig("Fly.TypeA", true)) {
				// Only players contained in Main.options are flagged. For them, the Flag-Cheat
				// message with <player> replaced by the name, plus the hack type and letter, goes
				// to Check.onFlag. Setting the destination to the origin sends the player back.
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.Fly+" Type §7[§cA§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Fly.TypeA", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onFlyB(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		if (p.isFlying()) {
			return;
		}
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0.0) {
			return;
		}
		// Same shape as Type A, with its own six constants and without the swimming skip or the
		// upper bound.
		if(yDiff== typeB1 || yDiff == typeB2  || yDiff == typeB4 || yDiff == typeB3 || yDiff == typeB5 || yDiff == typeB6) {
			if(Utile.getConfig("Fly.TypeB", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.Fly+" Type §7[§cB§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Fly.TypeB", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onFlyC(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		if (p.isFlying()) {
			return;
		}
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0.0) {
			return;
		}
		if(yDiff== typeC1 || yDiff == typeC2  || yDiff == typeC3) {
			if(Utile.getConfig("Fly.TypeC", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.Fly+" Type §7[§cC§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Fly.TypeC", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onFlyD(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		if (p.isFlying()) {
			return;
		}
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0) {
			return;
		}
		if(yDiff == typeD1  || yDiff == typeD2  || yDiff == typeD3) {
			if(Utile.getConfig("Fly.TypeD", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.Fly+" Type §7[§cD§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Fly.TypeD", false)) {
					return;
				}
				if (!Main.options.contains(p)){
					return;
				}
			}
		}
	}

	@EventHandler
	public void onFlyE(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		if (p.isFlying()) {
			return;
		}
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0) {
			return;
		}
		if(yDiff== typeE) {
			if(Utile.getConfig("Fly.TypeE", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.Fly+" Type §7[§cE§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Fly.TypeE", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onFlyF(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		if (p.isFlying()) {
			return;
		}
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0) {
			return;
		}
		if(yDiff == typeF) {
			if(Utile.getConfig("Fly.TypeF", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.Fly+" Type §7[§cF§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Fly.TypeF", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onFlyG(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		if (p.isFlying()) {
			return;
		}
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0) {
			return;
		}
		if(yDiff == typeG1  || yDiff == typeG2  || yDiff == typeG3  || yDiff == typeG4) {
			if(Utile.getConfig("Fly.TypeG", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.Fly+" Type §7[§cG§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Fly.TypeG", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onFlyH(PlayerMoveEvent  e) {
		Player  p = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		if(p.isFlying()) return;
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		// Type H alone also skips players for whom UtilBlock.isOnLadder is true.
		if(UtilBlock.isOnLadder(p)) return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0.0) {
			return;
		}
		if(yDiff == typeH1 || yDiff == typeH2 || yDiff == typeH3 || yDiff == typeH4) {
			if(Utile.getConfig("Fly.TypeH", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.Fly+" Type §7[§cH§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Fly.TypeH", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}

	@EventHandler
	public void onFlyI(PlayerMoveEvent  e) {
		Player  p = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		if(p.isFlying()) return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0.0) {
			return;
		}
		if(yDiff == typeI) {
			if(Utile.getConfig("Fly.TypeI", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.Fly+" Type §7[§cI§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Fly.TypeI", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
    /**
     * Type J uses no constants. It flags a player the server reports as on ground while
     * isNearGround was false at the destinations of this move and the two before it.
     */
    @EventHandler
    public void onFly(PlayerMoveEvent e){
        Player p = e.getPlayer();
        if (p.getGameMode().equals(GameMode.CREATIVE)) {
            return;
        }
        if (p.isFlying()) {
            return;
        }
        if (p.isDead()) {
            return;
        }
        // Moves near stairs, slabs or what UtilBlock.isNearCrimson reports return before the
        // history is updated, so such moves leave both maps unchanged.
        if (UtilBlock.isNearStair(p)) {
            return;
        }
        if (UtilBlock.isNearSlab(p)) {
            return;
        }
        if (UtilBlock.isNearCrimson(p)) {
            return;
        }
        // The ground history is kept per player, shifted by each of their moves.
        final boolean onGround = UtilMath.isNearGround(e.getTo());
        // The old value must be read before the put on the next line, then shifted into
        // lastLastOnGround. For near-ground results g1, g2, g3 on three moves, the third move sees
        // lastLastOnGround = g1, lastOnGround = g2, onGround = g3.
        final boolean lastOnGround = this.lastOnGround.getOrDefault(p, false);
        this.lastOnGround.put(p, onGround);
        final boolean lastLastOnGround = this.lastLastOnGround.getOrDefault(p, false);
        this.lastLastOnGround.put(p, lastOnGround);
        // A player new to the maps reads false for both history values, so their first move needs
        // only onGround false and p.isOnGround() true to pass this test.
        if (!lastLastOnGround && !onGround && !lastOnGround && p.isOnGround()) {
            final double vec = UtilMath.playerMoveVec(e.getFrom().toVector(), e.getTo().toVector());
            // Written as a negation, so a NaN vec also returns. With vec 0.2 the move returns;
            // with 0.5 it goes on.
            if (!(vec > 0.3)) {
               return;
            }
            // Compares the destination with the player's current location; a destination more than
            // 12.0 away is not flagged.
            final double distance = e.getTo().distance(p.getLocation());
            if (distance <= 12.0) {
                if(Utile.getConfig("Fly.TypeJ", true)) {
                    if(Main.options.contains(p)) {
                        Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Fly + " Type §7[§cJ§7]");
                        e.setTo(e.getFrom());
                    }
                    if(Utile.getConfig("Fly.TypeJ", false)) {
                        return;
                    }
                    if (!Main.options.contains(p)) {
                        return;
                    }
                }
            }
        }
    }
}
