// Stand-in for WorldGuard's RegionQuery: inside a region only its members build.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.flags.StateFlag;

import java.util.List;
import java.util.Map;

import org.bukkit.Location;

public record RegionQuery(Map<String, Map<String, List<Object>>> regions) {

	/**
	 * Ignores the flags, which WorldGuard evaluates; inside a region only its members pass.
	 */
	public boolean testState(Location at, LocalPlayer player, StateFlag... flags) {
		int[] point = { at.x(), at.y(), at.z() };
		for (Map<String, List<Object>> region : regions.values()) {
			boolean inside = true;
			for (int i = 0; i < 3; i++)
				inside &= (int) region.get("min").get(i) <= point[i] && point[i] <= (int) region.get("max").get(i);
			if (inside && !region.getOrDefault("members", List.of()).contains(player.name()))
				return false;
		}
		return true;
	}
}
