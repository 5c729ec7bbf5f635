// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

	private final Location location;
	/**
	 * Unlike Bukkit, which has setType, only the data can change here.
	 */
	private final Material type;
	private byte data;

	public Block(Location location, Material type, byte data) {
		this.location = location;
		this.type = type;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public Location getLocation() {
		return location;
	}

	@Override
	public String toString() {
		return getTypeId() + ":" + data + " " + type;
	}
}
