// Stand-in for a Minecraft server: loads the plug-ins, then plays console lines.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Server {

	private final PluginManager pluginManager;
	private final Map<String, Player> players = new HashMap<>();
	private final Map<Location, Block> world = new HashMap<>();

	/**
	 * Unlike Bukkit, where Server is an interface, this class loads and enables the plug-ins
	 * itself.
	 */
	public Server(File folder, List<String> pluginNames) throws Exception {
		pluginManager = new PluginManager(this, new File(folder, "plugins"), pluginNames);
		pluginManager.getPlugins().forEach(Plugin::onEnable);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), List.of(args));
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine())
			try {
				server.run(console.nextLine());
			} catch (Exception e) {
				System.out.println(e);
			}
		server.stop();
	}

	public void stop() {
		pluginManager.getPlugins().forEach(Plugin::onDisable);
	}

	/**
	 * This is a scripted line rather than a Bukkit call: op, perm, block or console, or a player
	 * name followed by right, left, look, break or a slash command.
	 */
	public void run(String line) throws Exception {
		String[] words = line.trim().split(" +");
		String command = line.substring(line.indexOf('/') + 1);
		switch (words[0]) {
		case "op" -> player(words[1]).setOp(true);
		case "perm" -> player(words[1]).addPermission(words[2]);
		case "block" -> {
			Location at = location(words, 1);
			world.put(at, new Block(at, Material.valueOf(words[4]), Byte.parseByte(words[5])));
		}
		case "console" -> pluginManager.dispatch(message -> System.out.println("[console] " + message), command);
		default -> act(player(words[0]), words, command);
		}
	}

	private void act(Player player, String[] words, String command) throws Exception {
		Block block = words.length > 4 ? block(location(words, 2)) : null;
		ItemStack hand = player.getItemInHand();
		switch (words[1]) {
		case "right", "left" -> pluginManager.callEvent(new PlayerInteractEvent(player,
				Action.valueOf(words[1].toUpperCase() + (block == null ? "_CLICK_AIR" : "_CLICK_BLOCK")),
				hand.getTypeId() == 0 ? null : hand, block));
		case "look" -> {
			player.setTargetBlock(block);
			pluginManager.callEvent(new PlayerMoveEvent(player));
		}
		case "break" -> {
			BlockBreakEvent event = new BlockBreakEvent(block, player);
			pluginManager.callEvent(event);
			if (!event.isCancelled())
				world.remove(block.getLocation());
		}
		default -> pluginManager.dispatch(player, command);
		}
		System.out.println("  " + player.getName() + " holds " + player.getItemInHand()
				+ (block == null ? "" : "; block " + block(block.getLocation())));
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	private Block block(Location location) {
		return world.computeIfAbsent(location, at -> new Block(at, Material.AIR, (byte) 0));
	}

	private static Location location(String[] words, int from) {
		return new Location(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]),
				Integer.parseInt(words[from + 2]));
	}
}
