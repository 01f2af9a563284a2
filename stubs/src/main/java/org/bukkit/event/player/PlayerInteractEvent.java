// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;

/**
 * No item, clicked face or cancelling here.
 */
public class PlayerInteractEvent {
	private final Player player;
	private final Block clickedBlock;
	private final Action action;

	public PlayerInteractEvent(Player player, Block clickedBlock, Action action) {
		this.player = player;
		this.clickedBlock = clickedBlock;
		this.action = action;
	}

	public Player getPlayer() { return player; }
	public Block getClickedBlock() { return clickedBlock; }
	public Action getAction() { return action; }
}
