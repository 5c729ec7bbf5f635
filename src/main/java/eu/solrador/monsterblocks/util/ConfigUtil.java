/*
 * Holds the two config values as mutable static fields, which initConfig reads from the plugin
 * config file.
 */
package eu.solrador.monsterblocks.util;

import eu.solrador.monsterblocks.MonsterBlocks;

public class ConfigUtil {

	/**
	 * Captured when the class loads, so it depends on MonsterBlocks setting its instance before
	 * the first call here.
	 */
	private static MonsterBlocks instance = MonsterBlocks.getInstance();

	public static void initConfig() {
		instance.getConfig().addDefault("usedItemid", 374);
		instance.getConfig().addDefault("worldguardSupport", false);

		// Writes any missing keys with their defaults, such as 374 for the item id, into the saved
		// file.
		instance.getConfig().options().copyDefaults(true);
		instance.saveConfig();

		usedItemid = instance.getConfig().getInt("usedItemid");
		worldguardSupport = instance.getConfig().getBoolean(
				"worldguardSupport");
	}

	/**
	 * Read by every listener and the command, and also written by MonsterBlocks.initWorldGuard.
	 */
	public static int usedItemid;
	public static boolean worldguardSupport;

}
