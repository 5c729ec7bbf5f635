// Stand-in for Bukkit's Material, with its numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), WOOL(35), MONSTER_EGGS(97), STICK(280), GLASS_BOTTLE(374);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
