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

/**
 * Each handler compares the absolute height change of one move with fixed values using exact ==. A
 * move is flagged only when it matches a listed value bit for bit, so a value that differs in the
 * last digit passes.
 */
public class Fly implements Listener{

	public Map<Player, Boolean> lastLastOnGround = new WeakHashMap<>();
	   private Map<Player, Boolean> lastOnGround = new WeakHashMap<>();
	Main m;
	public Fly(Main m){
		this.m = m;
	}

	/**
	 * Fixed height changes matched by the handlers below. Each field belongs to one type, and
	 * some, such as y1 and y3, are not in the same type as x1 and x3.
	 */
	private double x = 9.999993721976352E-9;
	private double y = 0.2500000000000142;
	private double z = 1.4210854715202004E-14;
	private double x1 = 0.030000000000001137;
	private double y1 = 0.07840000152587383;
	private double z1 = 93.9;
	private double x2 = 0.015000000000000568;
	private double z2 = 95.14918707874469;
	private double x3 = 0.2990000000000066;
	private double y3 = 1.8816000366210943;
	private double z3 = 906.0;
	private double x4 = 905.580000013113;
	private double y4 = 905.2468000194788;
	private double z4 = 0.06857661295958906;
	private double x5 = 0.15000000596046448;
	private double y5 = 0.39000001549720764;
	private double z5 = 0.24000000953674316;
	private double x6 = 0.39813600455140374;
	private double y6 = 0.00000001000000082740371;
	private double z6 = 0.30000001192092896;
	private double y7 = 0.7800000309944153;
	private double z7 = 0.4019999980926485;
	private double x8 = 0.31477328778653657;
	private double y8 = 0.14000000059604645;
	private double z8 = 0.2800000011920929;
	private double x9 =  0.00000009999999406318238;
	private double y9 =  0.8399999737739563;
	private double z9 = 0.23499999940395355;
	private double x10 =  0.4699999988079071;
	private double y10 =  0.07999999999998408;

	@EventHandler
	public void onFlyA(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		// Only Type A skips swimming players. The other types still compare their values in water.
		if (UtilBlock.isSwimming(p)) return;
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		if (p.isFlying()) {
			return;
		}
		// Math.abs merges rising and falling, so each listed value flags a move in either
		// direction.
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		// A purely horizontal move has yDiff 0 and never matches. Returning early skips the
		// comparisons.
		if (yDiff == 0.0) {
			return;
		}
		// Type A ignores height changes of 2.822187221377696 or more, so no larger value can match
		// its list.
		if(yDiff >= 2.822187221377696) return;
		// Values compared here are Type A. Each type reads its own config key and tags its flag
		// message with its own letter.
		if(yDiff== x || yDiff == z6 || yDiff == y7 || yDiff == z7 || yDiff == x8 || yDiff == y8 || yDiff== z8 ) {
			if(Utile.getConfig("Fly.TypeA", true)) {
				// Only players in Main.options are flagged. Setting the target to the origin makes
				// the player stay where the move started.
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
		if(yDiff== y || yDiff == z  || yDiff == y9 || yDiff == x9 || yDiff == z9 || yDiff == x10) {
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
		if(yDiff== x1 || yDiff == y1  || yDiff == y10) {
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
		if(yDiff == z1  || yDiff == x2  || yDiff == z2) {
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
		if(yDiff== x3) {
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
		if(yDiff == y3) {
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
		if(yDiff == z3  || yDiff == x4  || yDiff == y4  || yDiff == z4) {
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
		// Only Type H skips players on ladders.
		if(UtilBlock.isOnLadder(p)) return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0.0) {
			return;
		}
		if(yDiff == x5 || yDiff == y5 || yDiff == z5 || yDiff == x6) {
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
		if(yDiff == y6) {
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
        // Only Type J skips players near stairs, slabs or crimson blocks.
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
        final boolean OnGround = UtilMath.isNearGround(e.getTo());
        final boolean lastOnGround = this.lastOnGround.getOrDefault(p, false);
        this.lastOnGround.put(p, OnGround);
        final boolean lastLastOnGround = this.lastLastOnGround.getOrDefault(p, false);
        this.lastLastOnGround.put(p, lastOnGround);
        // Flags only when this target and the two before it were not near ground by UtilMath, yet
        // the player reports being on ground.
        if (!lastLastOnGround && !OnGround && !lastOnGround && p.isOnGround()) {
            final double vec = UtilMath.playerMoveVec(e.getFrom().toVector(), e.getTo().toVector());
            // Moves whose playerMoveVec is 0.3 or less never reach the flag.
            if (!(vec > 0.3)) {
               return;
            }
            final double dsq = e.getTo().distance(p.getLocation());
            if (dsq <= 12.0) {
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
