// Stand-in for the Bukkit API (not the real Bukkit): a point or move in space.
package org.bukkit.util;

public class Vector {

	private final double x, z;
	private double y;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	public double distance(Vector o) {
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}
}
