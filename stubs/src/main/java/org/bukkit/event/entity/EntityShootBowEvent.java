// Stand-in for the Bukkit API (not the real Bukkit): an entity shooting a bow.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityShootBowEvent extends Event {

	private final Entity entity;

	public EntityShootBowEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
