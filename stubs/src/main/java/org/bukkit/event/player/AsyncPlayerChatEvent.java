// Stand-in for the Bukkit API (not the real Bukkit): fired by the server for a player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {

	public AsyncPlayerChatEvent(Player player) {
		super(player);
	}
}
