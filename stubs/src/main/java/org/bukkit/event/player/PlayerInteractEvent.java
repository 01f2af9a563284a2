// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.block.*;
import org.bukkit.entity.*;

public class PlayerInteractEvent {
	private final Player player;
	private final Block clickedBlock;

	public PlayerInteractEvent(Player player, Block clickedBlock) {
		this.player = player;
		this.clickedBlock = clickedBlock;
	}

	public Player getPlayer() { return player; }
	public Block getClickedBlock() { return clickedBlock; }
}
