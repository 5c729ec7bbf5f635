// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final int typeId;
	private ItemMeta meta = new ItemMeta();

	/**
	 * Ignores the amount, unlike Bukkit.
	 */
	public ItemStack(int typeId, int amount) {
		this.typeId = typeId;
	}

	public Material getType() {
		return Arrays.stream(Material.values()).filter(m -> m.getId() == typeId).findFirst().orElse(null);
	}

	public int getTypeId() {
		return typeId;
	}

	public ItemMeta getItemMeta() {
		// Returns the live meta, where Bukkit returns a copy.
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		return getType() + (meta.getDisplayName() == null ? "" : " named " + meta.getDisplayName());
	}
}
