/*
 * Listens to player moves and flags any single move that rises 1.7 blocks or more. Players who are
 * dead, flying, in creative mode, under a jump effect or near slime blocks are skipped before the
 * height is measured.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

import utils.UtilBlock;
import utils.Utile;

public class Step implements Listener {
	
	Main m;

	public Step(Main main) {
		this.m = main;
	}
	
	@EventHandler
	public void onStep(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		if(p.isDead()) {
			return;
		}
		
		if(p.isFlying()) {
			return;
		}
		
		if(p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		
		if(p.hasPotionEffect(PotionEffectType.JUMP)) {
			return;
		}
		
		if(UtilBlock.isNearSlimeBlock(p)) {
			return;
		}
		
		// Positive when moving up: a move from y 64.0 to 65.8 gives 1.8 and is caught, while one
		// to 65.5 gives 1.5 and is not.
		double dist = e.getTo().getY() - e.getFrom().getY();
		
		if(dist >= 1.7 && Utile.getConfig("Step.TypeA", true)) {
			// The flag and setback run only when the moving player is in Main.options; setting the
			// destination back to the origin cancels the rise.
			if (Main.options.contains(p)) {
				Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Step + " Type §7[§cA§7]");
				e.setTo(e.getFrom());
			}
			if(Utile.getConfig("Step.TypeA", false)) {
				return;
			}else if(!Main.options.contains(p)) {
				return;
			}
		}
	}
}
