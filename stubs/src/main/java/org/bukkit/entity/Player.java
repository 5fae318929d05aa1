// Stand-in for the Bukkit API and server (not the real Bukkit): a plain player whose state is set by
// hand. What the real engine computes (line of sight, the target block, ping) is set, not simulated.
// Every message that the player receives is recorded.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffectType;

public class Player extends HumanEntity implements CommandSender {

	private final String name;
	private final List<String> messages = new ArrayList<>();
	private final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
	private final Handle handle = new Handle();
	private boolean op, flying, sneaking, sprinting, onGround, lineOfSight = true;
	private int foodLevel = 20;
	private float fallDistance;
	private Block targetBlock;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	// Flight is not granted on this stand-in.
	public boolean getAllowFlight() {
		return false;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public void setFallDistance(float fallDistance) {
		this.fallDistance = fallDistance;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.contains(type);
	}

	public void addPotionEffect(PotionEffectType type) {
		effects.add(type);
	}

	public boolean hasLineOfSight(Entity other) {
		return lineOfSight;
	}

	public void setLineOfSight(boolean lineOfSight) {
		this.lineOfSight = lineOfSight;
	}

	// The block looked at, if it lies within maxDistance; else the block at the player's feet.
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		return targetBlock != null && targetBlock.getLocation().distance(getLocation()) <= maxDistance ? targetBlock
				: getLocation().getBlock();
	}

	public void setTargetBlock(Block targetBlock) {
		this.targetBlock = targetBlock;
	}

	// The server's side (CraftBukkit's player handle), which holds the ping.
	public Handle getHandle() {
		return handle;
	}

	public static class Handle {
		public int ping;
	}
}
