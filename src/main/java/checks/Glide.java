/*
 * Flags a move that drops exactly 0.125 in height and sends the player back, gated by the
 * Glide.TypeA config key and Main.options.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;

public class Glide implements Listener{
	Main m;
	public Glide(Main m){
		this.m = m;
	}
	@EventHandler
	public void onGlide(PlayerMoveEvent  e) {
		Player  p = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		// The difference is signed, so only a fall matches, not a rise; 0.125 is exact in binary,
		// so a move from 65.0 to 64.875 matches.
		if(e.getTo().getY() - e.getFrom().getY() == -0.125) {
			e.getTo().clone().subtract(0, 1, 0);
			if(Utile.getConfig("Glide.TypeA", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.Glide+" Type §7[§cA§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("Glide.TypeA", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
}
