/*
 * Flags a player who damages another player from more than 3.75 blocks away, measured between the
 * two entities' locations. Damage to non-players, damage to dead victims and damage from
 * non-player damagers are ignored. On a flag the handler only reports and does not cancel the
 * damage.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Reach implements Listener {
	
	Main plugin;

	public Reach(Main main) {
		plugin = main;
	}

	@EventHandler
	public void onReach(EntityDamageByEntityEvent e) {
		if (e.getEntityType() != EntityType.PLAYER) {
			return;
		}
		if (e.getEntityType() == EntityType.ARROW) {
			return;
		}

		if (e.getEntity().isDead()) {
			return;
		}

		if (!(e.getDamager() instanceof Player)) {
			return;
		}

		if (e.getEntityType() == EntityType.PLAYER) {
			Player p = (Player) e.getDamager();
			// Distance is measured between the entities' positions. For example, an attacker at
			// (0, 64, 0) and a victim at (3, 64, 2.5) are about 3.91 apart, so the hit flags.
			if (e.getEntity().getLocation().distance(e.getDamager().getLocation()) > 3.75) {
				if (utils.Utile.getConfig("Reach.TypeA", true)) {
					if (Main.options.contains(p)) {
						Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Reach + " Type §7[§cA§7]");
						return;
					}
				    if (utils.Utile.getConfig("Reach.TypeA", false))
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
}
