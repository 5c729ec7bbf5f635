/*
 * Bukkit plugin entry point that loads the config, decides whether WorldGuard is usable, then
 * registers the listeners and the command, which all fetch this instance through the static
 * getInstance. The config flag worldguardSupport picks which of the two block-interact listeners
 * gets registered, so only one of them ever reacts to clicks.
 */
package eu.solrador.monsterblocks;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import eu.solrador.monsterblocks.commands.MonsterblocksCommand;
import eu.solrador.monsterblocks.listeners.BlockBreakListener;
import eu.solrador.monsterblocks.listeners.BlockInteractListener;
import eu.solrador.monsterblocks.listeners.PlayerMoveListener;
import eu.solrador.monsterblocks.listeners.WorldGuardBlockInteractListener;
import eu.solrador.monsterblocks.util.ConfigUtil;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class MonsterBlocks extends JavaPlugin {

	private static MonsterBlocks instance;

	private WorldGuardPlugin worldGuardPlugin;

	@Override
	public void onEnable() {
		// Set first, because ConfigUtil captures getInstance in a static field when it first
		// loads, and every listener constructor reads it too.
		instance = this;

		ConfigUtil.initConfig();

		// Runs after initConfig so that a missing WorldGuard can switch worldguardSupport off even
		// when the config turned it on.
		initWorldGuard();

		if (ConfigUtil.worldguardSupport)
			new WorldGuardBlockInteractListener();
		else
			new BlockInteractListener();

		new BlockBreakListener();

		new PlayerMoveListener();

		new MonsterblocksCommand();

		getLogger().info("Enabled!");
	}

	/**
	 * Returns null when no WorldGuard plugin is loaded.
	 */
	public WorldGuardPlugin getWorldGuard() {
		return worldGuardPlugin;
	}

	private void initWorldGuard() {
		Plugin worldGuard = instance.getServer().getPluginManager()
						.getPlugin("WorldGuard");
		if ((worldGuard == null) || (!(worldGuard instanceof WorldGuardPlugin))) {
			ConfigUtil.worldguardSupport = false;
		}
		worldGuardPlugin = (WorldGuardPlugin) worldGuard;
	}

	@Override
	public void onDisable() {
		getLogger().info("Disabled!");
	}

	public static MonsterBlocks getInstance() {
		return instance;
	}

}
