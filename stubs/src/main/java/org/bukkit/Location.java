// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.util.*;

public class Location {
	private final World world;
	private double x, y, z;
	private Vector direction = new Vector(0, 0, 1);

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setX(double x) { this.x = x; }
	public void setY(double y) { this.y = y; }
	public void setZ(double z) { this.z = z; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }

	public double distance(Location other) {
		return Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z);
	}

	/**
	 * Keeps the normalised vector itself, where Bukkit turns it into yaw and pitch.
	 */
	public Location setDirection(Vector vector) {
		direction = vector.normalize();
		return this;
	}

	public Vector getDirection() { return direction; }

	public Location clone() {
		Location copy = new Location(world, x, y, z);
		copy.direction = direction;
		return copy;
	}
}
