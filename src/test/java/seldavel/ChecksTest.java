/*
 * Runs the checks of the built plug-in through the stub server, with a fresh Harness and joined
 * player per test, feeding it moves, hits, clicks and other events. Harness.flag builds each
 * expected line, so a test passes only on the exact check name and type letter. Harness.move
 * leaves the player where the event ends, so a move that a check sends back changes where the next
 * one starts.
 */
package seldavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static seldavel.Harness.flag;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ChecksTest {

	@TempDir
	File dir;

	Harness h;
	Player p;

	@BeforeEach
	void load() throws Exception {
		h = new Harness(dir);
		p = h.join("Steve");
	}

	/**
	 * Compares the whole list, so an extra flag from another check, a missing one or a changed
	 * order fails.
	 */
	private void assertFlags(String... expected) {
		assertEquals(Arrays.asList(expected), p.getMessages());
	}

	// A move from (0, fromY, 0) to (toX, 0, 0) with the yaw turned by yaw, at the given pitch
	@ParameterizedTest(name = "{0} {1}")
	@CsvSource({
			"AimBot,      A, 0,                       0,   3.0517578125e-05, 0,  false",
			"Speed,       A, 0.004999999999999893,    0,   0,                0,  true",
			"Criticals,   A, 0.06260000000000332,     0,   0,                0,  true",
			"FastLadder,  A, 0.25,                    0,   0,                0,  true",
			"Fly,         A, 0.14000000059604645,     0,   0,                0,  true",
			"Glide,       A, 0.125,                   0,   0,                0,  true",
			"HighJump,    A, 0.7300000190734863,      0,   0,                0,  true",
			"Jesus,       A, 0.09999999999999432,     0,   0,                0,  true",
			"LongJump,    A, 0.3990000000000009,      0,   0,                0,  true",
			"Phase,       A, 8.988465674311579E307,   0,   0,                0,  true",
			"Retard,      A, 0,                       0,   1,                95, false",
			"Speed,       I, 0,                       0.6, 0,                0,  true",
			"Spider,      A, 0.20000000298023224,     0,   0,                0,  true" })
	void moveChecksFlagTheirValues(String type, String letter, double fromY, double toX, float yaw, float pitch,
			boolean sentBack) {
		// The moves start in a ladder, where FastLadder looks
		h.world.getBlockAt(0, 0, 0).setType(Material.LADDER);
		Location from = new Location(h.world, 0, fromY, 0, 0, pitch);
		p.teleport(from);
		PlayerMoveEvent e = h.move(p, new Location(h.world, toX, 0, 0, yaw, pitch));
		// Each row expects exactly one flag, its own check and letter, from one move.
		assertFlags(flag(p, type, letter));
		if (sentBack) {
			// For rows marked true the check must put the start itself back as the destination;
			// assertSame tests identity, so an equal but new Location fails.
			assertSame(from, e.getTo());
		}
	}

	@Test
	void bedFuckerCancelsBreakingABedOrEggNotLookedAt() {
		Block stone = h.world.getBlockAt(1, 0, 0);
		stone.setType(Material.STONE);
		// Looking at stone, the player looks at neither the bed nor the egg.
		p.setTargetBlock(stone);
		// Four blocks away: within a survival player's reach
		Block bed = h.world.getBlockAt(4, 0, 0);
		bed.setType(Material.BED_BLOCK);
		Block egg = h.world.getBlockAt(0, 0, 4);
		egg.setType(Material.DRAGON_EGG);
		BlockBreakEvent bedBreak = new BlockBreakEvent(bed, p);
		BlockBreakEvent eggBreak = new BlockBreakEvent(egg, p);
		h.call(bedBreak);
		h.call(eggBreak);
		p.setTargetBlock(egg);
		BlockBreakEvent lookedAt = new BlockBreakEvent(egg, p);
		h.call(lookedAt);
		p.setTargetBlock(bed);
		BlockBreakEvent bedLookedAt = new BlockBreakEvent(bed, p);
		h.call(bedLookedAt);
		// The two breaks of blocks not looked at must be cancelled and the two looked-at ones not,
		// with exactly BedFucker A then B sent over the four.
		assertFlags(flag(p, "BedFucker", "A"), flag(p, "BedFucker", "B"));
		assertTrue(bedBreak.isCancelled() && eggBreak.isCancelled() && !lookedAt.isCancelled()
				&& !bedLookedAt.isCancelled());
	}

	@Test
	void flyExemptsSwimmersAndClimbers() {
		h.world.getBlockAt(0, 0, 0).setType(Material.WATER);
		h.move(p, h.at(0, 0.14000000059604645, 0));
		h.world.getBlockAt(0, 0, 0).setType(Material.LADDER);
		// Back at y 0, the second rise starts inside the ladder, as the first started inside
		// water.
		p.teleport(h.at(0, 0, 0));
		h.move(p, h.at(0, 0.15000000596046448, 0));
		assertFlags();
	}

	@Test
	void flyJFlagsGroundClaimsInTheAirButNotBesideStairs() {
		// Another player's move on the ground does not count as this player's ground
		Player other = h.join("Alex");
		h.world.getBlockAt(0, -1, 5).setType(Material.STONE);
		other.teleport(h.at(0, 0, 5));
		h.move(other, h.at(0.4, 0, 5));
		p.setOnGround(true);
		p.teleport(h.at(0, 10, 0));
		h.move(p, h.at(0.4, 10, 0));
		assertTrue(p.getMessages().contains(flag(p, "Fly", "J")), p.getMessages().toString());
		p.getMessages().clear();
		// The stair at (0, 11, 1) is off the feet block (0, 10, 0) by one on y and z, so it lies
		// in the cube that UtilBlock.isNear scans.
		h.world.getBlockAt(0, 11, 1).setType(Material.WOOD_STAIRS);
		p.teleport(h.at(0, 10, 0));
		for (int i = 1; i <= 3; i++) {
			h.move(p, h.at(0.4, 10, 0));
		}
		assertFlags();
	}

	@Test
	void glideLeavesAMoveItDoesNotFlagWhereItEnds() {
		// With the player out of Main.options, the drop must still end at y 0 as aimed.
		Main.options.remove(p);
		p.teleport(h.at(0, 0.125, 0));
		assertEquals(0, h.move(p, h.at(0, 0, 0)).getTo().getY());
	}

	@Test
	void stepFlagsARiseButNotBesideSlime() {
		PlayerMoveEvent e = h.move(p, h.at(0, 1.8, 0));
		// The 1.8 rise flags and is sent back to its start, so the next move is the same rise from
		// y 0.
		assertSame(e.getFrom(), e.getTo());
		// The slime block sits beside the feet block (0, 0, 0), and with it the second rise adds
		// no flag.
		h.world.getBlockAt(1, 0, 0).setType(Material.SLIME_BLOCK);
		h.move(p, h.at(0, 1.8, 0));
		assertFlags(flag(p, "Step", "A"));
	}

	@Test
	void jesusASkipsTheMoveAfterDamage() {
		h.call(new EntityDamageEvent(p));
		h.call(new EntityDamageEvent(p));
		p.teleport(h.at(0, 0.09999999999999432, 0));
		// After the two damage events this drop flags nothing; the same drop repeated flags Jesus
		// A.
		h.move(p, h.at(0, 0, 0));
		assertFlags();
		p.teleport(h.at(0, 0.09999999999999432, 0));
		h.move(p, h.at(0, 0, 0));
		assertFlags(flag(p, "Jesus", "A"));
	}

	@Test
	void noFallFlagsALongMoveOnGroundWithNoFallDistance() {
		h.world.getBlockAt(0, -1, 0).setType(Material.STONE);
		p.setOnGround(true);
		p.teleport(h.at(0, 0.8, 0));
		// Two moves, the first a 0.8 drop onto stone while on the ground, the second none with
		// fall distance 0.8, must give exactly one NoFall A.
		h.move(p, h.at(0, 0, 0));
		p.setFallDistance(0.8F);
		h.move(p, h.at(0, 0, 0));
		assertFlags(flag(p, "NoFall", "A"));
	}

	@Test
	void inventoryActionFlagsClicksWhileSprinting() {
		h.call(new InventoryClickEvent(p));
		p.setSprinting(true);
		h.call(new InventoryClickEvent(p));
		assertFlags(flag(p, "InventoryAction", "A"));
	}

	@Test
	void invalidMoveFlagsSprintingHungryNotWalkingHungry() {
		p.setFoodLevel(6);
		h.move(p, h.at(0.1, 0, 0));
		p.setSprinting(true);
		// At food level 6 the two moves give exactly one flag, and the sprinting one is sent back
		// to its start.
		PlayerMoveEvent e = h.move(p, h.at(0.2, 0, 0));
		assertFlags(flag(p, "InvalidMove", "A"));
		assertSame(e.getFrom(), e.getTo());
	}

	@Test
	void killAuraFlagsBlockingHitsWithoutSightAndReachFlagsFarHits() {
		Player victim = new Player("Alex", h.at(1, 0, 0));
		h.call(new EntityDamageByEntityEvent(p, victim));
		p.setBlocking(true);
		p.setLineOfSight(false);
		h.call(new EntityDamageByEntityEvent(p, victim));
		p.setBlocking(false);
		victim.teleport(h.at(4, 0, 0));
		// Three hits, the last at x 4 without blocking but still without line of sight, must give
		// exactly KillAura A then Reach A.
		h.call(new EntityDamageByEntityEvent(p, victim));
		assertFlags(flag(p, "KillAura", "A"), flag(p, "Reach", "A"));
	}

	@Test
	void killAuraTalliesOnlyFastTurns() {
		for (int i = 1; i <= 21; i++) {
			h.move(p, new Location(h.world, 0, 0, 0, 5 * i, 0));
		}
		assertFlags();
		// Another player's moves without a turn leave this player's tally alone
		Player other = h.join("Alex");
		// Turns of 12 degrees, unlike the 5 of the loop above, give exactly one message even with
		// Alex moving without a turn in between.
		for (int i = 1; i <= 21; i++) {
			h.move(p, new Location(h.world, 0, 0, 0, 12 * i, 0));
			h.move(other, h.at(0, 0, 0));
		}
		assertFlags("test");
	}

	@Test
	void noSlowdownFlagsEatingAndShootingWhileSprinting() {
		h.call(new EntityShootBowEvent(p));
		p.setSprinting(true);
		h.call(new FoodLevelChangeEvent(p, 20));
		h.call(new FoodLevelChangeEvent(p, 21));
		h.call(new EntityShootBowEvent(p));
		// The four events, one shot before sprinting and three after, must give exactly NoSlowdown
		// A then B.
		assertFlags(flag(p, "NoSlowdown", "A"), flag(p, "NoSlowdown", "B"));
	}

	@Test
	void sneakFlagsSprintingChatAndInventoryWhileSneaking() {
		h.call(new AsyncPlayerChatEvent(p));
		p.setSneaking(true);
		h.move(p, h.at(0.1, 0, 0));
		p.setSprinting(true);
		h.move(p, h.at(0.2, 0, 0));
		h.call(new AsyncPlayerChatEvent(p));
		h.call(new InventoryOpenEvent(p));
		// The five events must give exactly Sneak A, B and C, in that order, and no other line.
		assertFlags(flag(p, "Sneak", "A"), flag(p, "Sneak", "B"), flag(p, "Sneak", "C"));
	}

	@Test
	void pingChecksFlagPingsOverTheLimit() {
		p.getHandle().ping = 400;
		h.move(p, h.at(0.1, 0, 0));
		p.getHandle().ping = 401;
		h.move(p, h.at(0.2, 0, 0));
		// PingCheck flags only a ping over 400, so 400 gives nothing and 401 flags PingCheck as A
		// and PingCheck1 as B; sorting orders them whatever order the listeners ran in.
		p.getMessages().sort(null);
		assertFlags(flag(p, "Ping", "A"), flag(p, "Ping", "B"));
	}
}
