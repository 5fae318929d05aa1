// Stand-in for the Bukkit API (not the real Bukkit): an entity of a given kind at a location.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

	private final EntityType type;
	private Location location;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	// Health is not modelled on this stand-in, so no entity is dead.
	public boolean isDead() {
		return false;
	}
}
