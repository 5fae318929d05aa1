package utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;

public class UtilMath {

	/**
	 * Whether a block that isn't air lies under the location, within half a block down and the
	 * player's half-width (0.3) to each side.
	 */
	public static boolean isNearGround(Location l) {
		for (double x : new double[] { -0.3, 0.3 }) {
			for (double z : new double[] { -0.3, 0.3 }) {
				if (new Location(l.getWorld(), l.getX() + x, l.getY() - 0.5, l.getZ() + z).getBlock()
						.getType() != Material.AIR) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The length of the move between the two positions.
	 */
	public static double playerMoveVec(Vector from, Vector to) {
		return to.distance(from);
	}
}
