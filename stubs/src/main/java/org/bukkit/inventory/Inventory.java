// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.*;

/** Stacks are not merged, nor taken from more than one slot. */
public class Inventory {
	private final ItemStack[] slots = new ItemStack[27];

	public int getSize() { return slots.length; }
	public ItemStack getItem(int index) { return slots[index]; }

	public boolean contains(Material type) {
		for (ItemStack stack : slots) {
			if (stack != null && stack.getType() == type) {
				return true;
			}
		}
		return false;
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack stack) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				slots[i] = stack;
				return new HashMap<>();
			}
		}
		return new HashMap<>(Collections.singletonMap(0, stack));
	}

	public void removeItem(ItemStack stack) {
		for (int i = 0; i < slots.length; i++) {
			// Matches on type alone, unlike Bukkit, which also compares item meta.
			if (slots[i] != null && slots[i].getType() == stack.getType()) {
				slots[i].setAmount(slots[i].getAmount() - stack.getAmount());
				if (slots[i].getAmount() <= 0) {
					slots[i] = null;
				}
				return;
			}
		}
	}
}
