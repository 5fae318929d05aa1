// The start: the stand-in server in stubs/ loads the built plug-in through its plugin.yml, as a
// Bukkit server would; a player joins, types /fac and /fac message twice, and steps up 1.8 blocks in
// one move, which Step flags. Run it as the README says, after the build.
import java.io.File;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Start {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/plugins"));
		server.loadPlugin(new File(args.length > 0 ? args[0] : "target/seldavel.jar"));

		World world = new World();
		Player player = new Player("Steve", new Location(world, 0, 64, 0));
		player.setOp(true);
		server.getPluginManager().callEvent(new PlayerJoinEvent(player));
		server.dispatchCommand(player, "fac");
		server.dispatchCommand(player, "fac message");
		server.dispatchCommand(player, "fac message");
		PlayerMoveEvent move = new PlayerMoveEvent(player, player.getLocation(), new Location(world, 0, 65.8, 0));
		server.getPluginManager().callEvent(move);
		player.teleport(move.getTo());
		server.dispatchCommand(server.getConsoleSender(), "fac");

		System.out.println("Steve received:");
		for (String message : player.getMessages()) {
			System.out.println("  " + message);
		}
		System.out.println("Steve stands at y=" + player.getLocation().getY());
	}
}
