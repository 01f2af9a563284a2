// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;
import java.util.stream.*;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.util.Vector;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(new Location(this, x, y, z)));
	}

	public List<Entity> getEntities() { return new ArrayList<>(entities); }

	public List<LivingEntity> getLivingEntities() {
		return entities.stream().filter(LivingEntity.class::isInstance).map(LivingEntity.class::cast).collect(Collectors.toList());
	}

	public <T extends Entity> T spawn(Location location, T entity) {
		entity.teleport(location);
		entities.add(entity);
		return entity;
	}

	public void remove(Entity entity) {
		entities.remove(entity);
	}

	/**
	 * Every type but snowball and zombie becomes a plain Projectile here, where Bukkit builds each
	 * type's own entity class.
	 */
	public Entity spawnEntity(Location location, EntityType type) {
		return spawn(location, type == EntityType.SNOWBALL ? new Snowball() : type == EntityType.ZOMBIE ? new LivingEntity(type) : new Projectile(type));
	}

	/** No spread. */
	public Projectile spawnArrow(Location location, Vector vector, float speed, float spread) {
		Projectile arrow = spawn(location, new Projectile(EntityType.ARROW));
		arrow.setVelocity(vector.normalize().multiply(speed));
		return arrow;
	}

	public Item dropItem(Location location, ItemStack stack) {
		return spawn(location, new Item(stack));
	}

	/** No sound is played. */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}
}
