// Stand-in for the Bukkit API (not the real Bukkit): the game modes that SeldaVel reads.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE
}
