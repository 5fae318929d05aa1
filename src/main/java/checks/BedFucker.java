package checks;

import seldavel.Check;
import seldavel.HackType;
import seldavel.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import utils.Utile;

public class BedFucker implements Listener {

	Main main;

	public BedFucker(Main main) {

		this.main = main;
	}

	// Flags breaking a bed the player is not looking at
	@EventHandler
	public void onBedFucker(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (e.getBlock().getType().equals(Material.BED_BLOCK)) {
			// With a null set, only air is see-through. The reach is 5 blocks, a survival player's
			// 4.5 rounded up.
			Block target = p.getTargetBlock(null, 5);
			// Only block types are compared, so looking at any other bed block passes.
			if (target.getTypeId() != e.getBlock().getTypeId()) {
				if (Utile.getConfig("BedFucker.TypeA", true)) {
					if (Main.options.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat")
								.replace("<player>", p.getName()) + HackType.BedFucker + " Type §7[§cA§7]");
						// Cancelling keeps the bed in place. Players outside Main.options break it
						// without a report.
						e.setCancelled(true);

					}
					if (Utile.getConfig("BedFucker.TypeA", false)) {
						return;
					}
					if (!Main.options.contains(p)) {
						return;
					}
				}
			}
		}
	}

	// Flags breaking a dragon egg the player is not looking at
	@EventHandler
	public void onBedFuckerB(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (e.getBlock().getType().equals(Material.DRAGON_EGG)) {
			Block target = p.getTargetBlock(null, 5);
			// This follows the same rule as the bed handler, reported as Type B under its own
			// setting.
			if (target.getTypeId() != e.getBlock().getTypeId()) {
				if (Utile.getConfig("BedFucker.TypeB", true)) {
					if (Main.options.contains(p)) {
						Check.onFlag(Utile.getMessage("Flag-Cheat")
								.replace("<player>", p.getName()) + HackType.BedFucker + " Type §7[§cB§7]");
						e.setCancelled(true);
					}
					if (Utile.getConfig("BedFucker.TypeB", false)) {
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
