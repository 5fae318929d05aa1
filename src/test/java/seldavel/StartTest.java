/*
 * Tests the start of the plug-in and its /fac command through Harness: the console lines and files
 * written on enable, the help, reload and message subcommands, the refusals, and who receives
 * flags. console captures System.out during one call, and edit rewrites a file the plug-in wrote
 * before the command that reads it again.
 */
package seldavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static seldavel.Harness.flag;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	File dir;

	private List<String> console(Callable<?> run) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Restored in finally, so a failing call does not leave System.out captured for later
		// tests; the output is split on any line break.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			run.call();
		} finally {
			System.setOut(old);
		}
		return Arrays.asList(new String(out.toByteArray(), StandardCharsets.UTF_8).split("\\R"));
	}

	private static void edit(File file, String from, String to) throws Exception {
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// Replaces every occurrence; where from is absent the file stays as it was.
		Files.write(file.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void startWritesDefaultsKeepsEditsAndPrintsTheVersionLines() throws Exception {
		File config = new File(dir, "SeldaVel/config.yml");
		config.getParentFile().mkdirs();
		// A config present before enable: the saved file must keep its TypeA false while the
		// defaults fill the keys it lacks.
		Files.write(config.toPath(), "Fly:\n  TypeA: false\n".getBytes(StandardCharsets.UTF_8));

		List<String> lines = console(() -> new Harness(dir));

		assertTrue(lines.contains("[SeldaVel] Version: 1.0.8"), lines.toString());
		assertTrue(lines.contains("[SeldaVel] Has been enabled"), lines.toString());
		FileConfiguration saved = YamlConfiguration.loadConfiguration(config);
		assertFalse(saved.getBoolean("Fly.TypeA", true));
		assertTrue(saved.getBoolean("Fly.TypeB", false));
		// The slashes leave PingCheck/1/16/1 one key, since paths split only on dots.
		assertTrue(saved.getBoolean("PingCheck/1/16/1", false));
		FileConfiguration messages = YamlConfiguration.loadConfiguration(new File(dir, "SeldaVel/messages.yml"));
		assertEquals("&7[&eFlameAC&7] ", messages.getString("Prefix"));
	}

	@Test
	void facAndSeldavelShowTheHelp() throws Exception {
		Harness h = new Harness(dir);
		Player p = h.join("Steve");
		List<String> help = Arrays.asList("§c§lSeldaVel", "", "§6/fac reload §7- §bReload Config",
				"§6/fac message §7- §bTurn messages on or off", "", "§c§lSeldaVel");
		h.server.dispatchCommand(p, "fac");
		assertEquals(help, p.getMessages());
		// Cleared so that the second command's six lines are compared on their own.
		p.getMessages().clear();
		h.server.dispatchCommand(p, "seldavel");
		assertEquals(help, p.getMessages());
	}

	@Test
	void reloadReadsEditedPrefixAndSwitches() throws Exception {
		Harness h = new Harness(dir);
		Player p = h.join("Steve");
		edit(new File(h.folder, "messages.yml"), "&7[&eFlameAC&7] ", "&9[Edited] ");
		edit(new File(h.folder, "config.yml"), "Glide:\n  TypeA: true", "Glide:\n  TypeA: false");

		h.server.dispatchCommand(p, "fac reload");
		// With Glide switched off this drop flags nothing; the player then returns to y 0, and the
		// rise flags HighJump with the edited prefix.
		h.move(p, h.at(0, -0.125, 0));
		p.teleport(h.at(0, 0, 0));
		h.move(p, h.at(0, 0.7300000190734863, 0));

		assertEquals(Arrays.asList("§aConfig has been reloaded", "§9[Edited] §cSteve has failed §bHighJump Type §7[§cA§7]"),
				p.getMessages());
	}

	@Test
	void messageTurnsNotificationsOffAndOn() throws Exception {
		Harness h = new Harness(dir);
		Player p = h.join("Steve");
		h.server.dispatchCommand(p, "fac message");
		// The rise between the two toggles brings no flag line while notifications are off.
		h.move(p, h.at(0, 0.7300000190734863, 0));
		h.server.dispatchCommand(p, "fac message");
		assertEquals(Arrays.asList("§7[§eFlameAC§7] §c§lNotifications disabled",
				"§7[§eFlameAC§7] §a§lNotifications enabled"), p.getMessages());
	}

	@Test
	void refusalsForConsoleUnpermittedAndUnknown() throws Exception {
		Harness h = new Harness(dir);
		// The console is refused as not a player and, since onCommand then returned false, the
		// stub server prints the usage from plugin.yml.
		List<String> lines = console(() -> h.server.dispatchCommand(h.server.getConsoleSender(), "fac"));
		assertEquals(Arrays.asList("§cYou must be a player", "/fac [reload|message]"), lines);

		Player guest = h.join("Guest");
		// join makes every player an operator, so the guest loses it after joining.
		guest.setOp(false);
		h.server.dispatchCommand(guest, "fac");
		Player p = h.join("Steve");
		// An unknown subcommand gets only the usage line.
		h.server.dispatchCommand(p, "fac jump");
		assertEquals(Arrays.asList("§7[§eFlameAC§7] §cYou don't have permission to use this command",
				"/fac [reload|message]"), guest.getMessages());
		assertEquals(Collections.singletonList("/fac [reload|message]"), p.getMessages());
	}

	@Test
	void flagReachesNotifiedPlayersUntilTheyQuit() throws Exception {
		Harness h = new Harness(dir);
		Player watcher = h.join("Alex");
		Player p = h.join("Steve");
		h.move(p, h.at(0, 0.7300000190734863, 0));
		// Alex gets the first flag only; after his quit, Steve's second rise reaches Steve alone.
		h.call(new PlayerQuitEvent(watcher));
		h.move(p, h.at(0, 0.7300000190734863, 0));
		String expected = flag(p, "HighJump", "A");
		assertEquals(Collections.singletonList(expected), watcher.getMessages());
		assertEquals(Arrays.asList(expected, expected), p.getMessages());
	}
}
