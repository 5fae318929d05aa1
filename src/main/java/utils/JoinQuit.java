/*
 * Keeps Main.options in step with who is online: each joining player is added, so notifications
 * start on, and a quitting player is removed so the list holds no players who have left.
 */
package utils;

import seldavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuit implements Listener {

	Main m;
	
	public JoinQuit(Main main) {
		this.m = main;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		Main.options.add(p);
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		if(Main.options.contains(p)) {
			Main.options.remove(p);
			return;
		}
	}
}
