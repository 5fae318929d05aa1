/*
 * Flags an inventory click made while the clicker is sprinting or sneaking, skipping creative
 * players, and reports members of Main.options to Check.onFlag.
 */
package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import utils.Utile;

public class InventoryAction implements Listener{
	Main m;
	public InventoryAction(Main m){
		this.m = m;
	}
	@EventHandler
	public void onInventory(InventoryClickEvent  e) {
		Player p  = (Player)e.getWhoClicked();
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		if(p.isSprinting() || p.isSneaking()) {
			if(Utile.getConfig("InventoryAction.TypeA", true)) {
				if(Main.options.contains(p)) {
					Check.onFlag(Utile.getMessage("Flag-Cheat").replace("<player>", p.getName())+HackType.InventoryAction+" Type §7[§cA§7]");
		            // A click event has no destination to reset, so the player is teleported to
		            // where they already stand.
		            p.teleport(p.getLocation());
				}
				if (!Main.options.contains(p)) {
					return;
				}
			}
		}
	}
}
