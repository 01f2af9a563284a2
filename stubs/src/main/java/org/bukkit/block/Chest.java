// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.inventory.*;

public class Chest extends BlockState {
	private final Inventory inventory = new Inventory();

	public Inventory getInventory() { return inventory; }
}
