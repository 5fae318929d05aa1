// Stand-in for the Bukkit API (not the real Bukkit): a player-like entity with a game mode.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;

public class HumanEntity extends Entity {

	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean blocking;

	public HumanEntity(EntityType type, Location location) {
		super(type, location);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isBlocking() {
		return blocking;
	}

	public void setBlocking(boolean blocking) {
		this.blocking = blocking;
	}
}
