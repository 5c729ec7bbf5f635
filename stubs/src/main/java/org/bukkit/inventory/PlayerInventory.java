// Stand-in for Bukkit's PlayerInventory: the first slot is in hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {

	private final List<ItemStack> items = new ArrayList<>();

	public void addItem(ItemStack... added) {
		items.addAll(Arrays.asList(added));
	}

	public ItemStack getItemInHand() {
		return items.isEmpty() ? new ItemStack(0, 0) : items.get(0);
	}
}
