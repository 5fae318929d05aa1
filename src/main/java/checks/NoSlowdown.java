/*
 * Reports sprinting during the actions handled by two listeners: a food level change (type A) and
 * a bow shot (type B). Both skip dead, creative and flying players, and on a flag teleport the
 * player to their own current location.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class NoSlowdown implements Listener {
	Main plugin;

	public NoSlowdown(Main main) {
		plugin = main;
	}

	@EventHandler
	public void onNoSlow(FoodLevelChangeEvent e) {
		Player p = (Player) e.getEntity();

		if (p.isDead())
			return;
		if (p.getGameMode().equals(GameMode.CREATIVE))
			return;
		if (p.isFlying())
			return;
        // Non-sprinting players leave here, so the sprint test inside the next condition is
        // already true when it runs.
        if (!p.isSprinting())
          return;
		// Flags when the new food level is above the current one, meaning the player gains food
		// while sprinting, or when the player is also blocking.
		if (e.getFoodLevel() > p.getFoodLevel() || (p.isSprinting() && p.isBlocking())) {
			
			if (utils.Utile.getConfig("NoSlowdown.TypeA", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.NoSlowdown + " Type §7[§cA§7]");
					p.teleport(p.getLocation());
				}
				if (utils.Utile.getConfig("NoSlowdown.TypeA", false))
					return;
				if (Main.options.contains(p)) {
				}
				else{
				return;
				}
			}
		}
	}

	@EventHandler
	public void onShootBow(EntityShootBowEvent e) {

		// Only shooters that are players are checked; other shooting entities fall through with no
		// effect.
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (p.isDead())
				return;
			if (p.getGameMode().equals(GameMode.CREATIVE))
				return;
			if (p.isFlying())
				return;
			if (p.isSprinting()) {
				if (utils.Utile.getConfig("NoSlowdown.TypeB", true)) {
					if (Main.options.contains(p)) {
						Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.NoSlowdown + " Type §7[§cB§7]");
						p.teleport(p.getLocation());
					}
					if (utils.Utile.getConfig("NoSlowdown.TypeB", false))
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
