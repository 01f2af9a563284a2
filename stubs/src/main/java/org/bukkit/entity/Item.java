// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.*;

/**
 * In Bukkit, Item is an interface, not a class.
 */
public class Item extends Entity {
	private final ItemStack stack;

	public Item(ItemStack stack) {
		super(EntityType.DROPPED_ITEM);
		this.stack = stack;
	}

	public ItemStack getItemStack() { return stack; }
}
