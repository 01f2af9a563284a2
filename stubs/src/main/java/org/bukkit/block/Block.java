// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	private final Location location;
	private Material type = Material.AIR;
	private BlockState state = new BlockState();

	public Block(Location location) { this.location = location; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location.clone(); }
	public Material getType() { return type; }

	public void setType(Material type) {
		this.type = type;
		state = type == Material.CHEST ? new Chest() : new BlockState();
	}

	/**
	 * Live state here; Bukkit returns a fresh snapshot.
	 */
	public BlockState getState() { return state; }
}
