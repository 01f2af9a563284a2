// Stand-in for the Bukkit API.
package org.bukkit.material;

import org.bukkit.block.*;

public class Lever extends MaterialData {
	private final BlockFace facing;
	private boolean powered;

	/**
	 * Bukkit's Lever has no such constructor.
	 */
	public Lever(BlockFace facing) { this.facing = facing; }
	public BlockFace getFacing() { return facing; }
	public boolean isPowered() { return powered; }
	public void setPowered(boolean powered) { this.powered = powered; }
}
