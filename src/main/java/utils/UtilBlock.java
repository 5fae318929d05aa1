package utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

/**
 * Block tests around a player's feet. Kinds are told by the Material's name, so that newer servers'
 * names (OAK_STAIRS, OAK_SLAB, CRIMSON_STEM) match as well.
 */
public class UtilBlock {

	public static boolean isSwimming(Player p) {
		Material type = p.getLocation().getBlock().getType();
		return type == Material.WATER || type == Material.STATIONARY_WATER;
	}

	public static boolean isOnLadder(Player p) {
		return p.getLocation().getBlock().getType() == Material.LADDER;
	}

	public static boolean isNearStair(Player p) {
		return isNear(p, "STAIRS");
	}

	public static boolean isNearSlab(Player p) {
		return isNear(p, "STEP", "SLAB");
	}

	public static boolean isNearCrimson(Player p) {
		return isNear(p, "CRIMSON");
	}

	public static boolean isNearSlimeBlock(Player p) {
		return isNear(p, "SLIME_BLOCK");
	}

	/**
	 * Whether a block whose kind's name holds one of the parts lies within one block of the feet.
	 */
	private static boolean isNear(Player p, String... parts) {
		Location l = p.getLocation();
		int bx = (int) Math.floor(l.getX());
		int by = (int) Math.floor(l.getY());
		int bz = (int) Math.floor(l.getZ());
		for (int x = -1; x <= 1; x++) {
			for (int y = -1; y <= 1; y++) {
				for (int z = -1; z <= 1; z++) {
					String name = l.getWorld().getBlockAt(bx + x, by + y, bz + z).getType().name();
					for (String part : parts) {
						if (name.contains(part)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
}
