// Stand-in for WorldGuard's plug-in.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.LocalPlayer;

import java.io.File;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

	/**
	 * Unlike WorldGuard, this makes a new container on each call.
	 */
	public RegionContainer getRegionContainer() {
		return new RegionContainer(new File(getDataFolder(), "regions.yml"));
	}

	public LocalPlayer wrapPlayer(Player player) {
		return new LocalPlayer(player.getName());
	}
}
