/*
 * Reports three conflicts with sneaking: sprinting during a move (type A), sending a chat message
 * (type B) and opening an inventory (type C). Types A and B skip creative, dead and flying
 * players, while type C has no such exemptions. Only type A resets the move to its origin; types B
 * and C only report.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Sneak implements Listener {
	Main plugin;

	public Sneak(Main main) {
		plugin = main;
	}

	@EventHandler
	public void onSneak(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (p.getGameMode().equals(GameMode.CREATIVE))
			return;
		if (p.isDead())
			return;
		if (p.isFlying())
			return;
		if (!p.isSneaking()) {
			return;
		}
		// The sneaking test repeats the guard above, so this branch turns on sprinting alone.
		if (p.isSneaking() && p.isSprinting()) {
			if (utils.Utile.getConfig("Sneak.TypeA", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Sneak + " Type §7[§cA§7]");
					e.setTo(e.getFrom());
				}
				if (utils.Utile.getConfig("Sneak.TypeA", false))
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
	public void onSneakB(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (p.getGameMode().equals(GameMode.CREATIVE))
			return;
		if (p.isDead())
			return;
		if (p.isFlying())
			return;
		if (p.isSneaking()) {
			if (utils.Utile.getConfig("Sneak.TypeB", true)) {
				if (Main.options.contains(p)) {
		    		Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Sneak + " Type §7[§cB§7]");
				}
				if (utils.Utile.getConfig("Sneak.TypeB", false))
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
	public void onInvOpen(InventoryOpenEvent e) {
		Player p = (Player) e.getPlayer();

		if (p.isSneaking()) {
			if (utils.Utile.getConfig("Sneak.TypeC", true)) {
				if (Main.options.contains(p)) {
					Check.onFlag(utils.Utile.getMessage("Flag-Cheat").replace("<player>", p.getName()) + HackType.Sneak + " Type §7[§cC§7]");
				}
				if (utils.Utile.getConfig("Sneak.TypeC", false))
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
