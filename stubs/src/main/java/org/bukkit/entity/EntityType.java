// Stand-in for the Bukkit API (not the real Bukkit): the entity kinds that SeldaVel tells apart.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ARROW
}
