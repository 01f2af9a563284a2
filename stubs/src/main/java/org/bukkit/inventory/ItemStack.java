// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public boolean hasItemMeta() { return meta != null; }

	/**
	 * Returns the live meta; Bukkit hands back a copy.
	 */
	public ItemMeta getItemMeta() {
		if (meta == null) {
			meta = new ItemMeta();
		}
		return meta;
	}
}
