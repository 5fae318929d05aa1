package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.Utile;

public class HighJump implements Listener{
	Main m;
	public HighJump(Main m){
		this.m = m;
	}

	private  double typeA1= 0.7300000190734863;
	private  double typeA2 = 0.5199999868869725;

	/**
	 * Flags a height change equal to typeA1 or typeA2, up or down. Unlike the Fly checks, creative
	 * mode is not excluded. Only dead and flying players return early.
	 */
	@EventHandler
	public void onHighJump(PlayerMoveEvent  e) {
		Player p  = e.getPlayer();
		if (p.isDead()) {
			return;
		}
		if(p.isFlying()) return;
		double yDiff = Math.abs(e.getFrom().getY() - e.getTo().getY());
		if (yDiff == 0) {
			return;
		}
		if(yDiff == typeA1 || yDiff == typeA2 ) {
			if(Utile.getConfig("HighJump.TypeA", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.HighJump+" Type §7[§cA§7]");
					e.setTo(e.getFrom());
				}
				if(Utile.getConfig("HighJump.TypeA", false)) {
					return;
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
}
