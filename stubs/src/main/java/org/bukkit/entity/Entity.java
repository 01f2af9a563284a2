// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.util.*;

public class Entity {
	private static int lastId;
	private final int id = ++lastId;
	private final EntityType type;
	private Location location;
	/**
	 * Velocity is only stored; unlike Bukkit, nothing here moves the entity by it.
	 */
	private Vector velocity = new Vector(0, 0, 0);
	private int fireTicks;

	public Entity(EntityType type) { this.type = type; }
	public EntityType getType() { return type; }
	public int getEntityId() { return id; }
	public Location getLocation() { return location.clone(); }
	public void teleport(Location location) { this.location = location.clone(); }

	public void remove() {
		location.getWorld().remove(this);
	}

	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public int getFireTicks() { return fireTicks; }
	public void setFireTicks(int fireTicks) { this.fireTicks = fireTicks; }
}
