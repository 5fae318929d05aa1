package seldavel;

import org.bukkit.entity.Player;

/**
 * Delivers the flag messages that the checks build.
 */
public class Check {

	/**
	 * Sends the message to every player in Main.options, the players with notifications on.
	 */
	public static void onFlag(String message) {
		for (Player p : Main.options) {
			p.sendMessage(message);
		}
	}
}
