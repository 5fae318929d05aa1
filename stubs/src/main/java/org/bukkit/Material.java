// Stand-in for the Bukkit API (not the real Bukkit): the block kinds that SeldaVel and its tests use.
package org.bukkit;

public enum Material {
	AIR, STONE, WATER, STATIONARY_WATER, LADDER, WOOD_STAIRS, SLIME_BLOCK, BED_BLOCK, DRAGON_EGG
}
