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

public class InvalidMove implements Listener{
	Main m;
	public InvalidMove(Main m){
		this.m = m;
	}
	@EventHandler
	public void onMove(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		// Flags sprinting while blinded or while the food level is 6 or less. Dead, creative and
		// flying players are not excluded.
		if((p.isSprinting() && (p.hasPotionEffect(PotionEffectType.BLINDNESS) || p.getFoodLevel() < 7))) {
			if(Utile.getConfig("InvalidMove.TypeA", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.InvalidMove+" Type §7[§cA§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("InvalidMove.TypeA", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
}
