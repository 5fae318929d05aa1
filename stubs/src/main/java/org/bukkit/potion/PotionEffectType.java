// Stand-in for the Bukkit API (not the real Bukkit): the potion effects that SeldaVel reads.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, JUMP, BLINDNESS
}
