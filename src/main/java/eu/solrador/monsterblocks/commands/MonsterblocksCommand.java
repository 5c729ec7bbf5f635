/*
 * Handles the monsterblocks command for players. It hands out one wand item, whose id comes from
 * ConfigUtil.usedItemid, to holders of the wand permission or ops, and shows a help text for
 * anything else.
 */
package eu.solrador.monsterblocks.commands;

import eu.solrador.monsterblocks.MonsterBlocks;
import eu.solrador.monsterblocks.util.ConfigUtil;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MonsterblocksCommand implements CommandExecutor {

	private MonsterBlocks instance;

	/**
	 * Binds this executor to the command named "monsterblocks", so the plugin instance must
	 * already be set.
	 */
	public MonsterblocksCommand() {
		instance = MonsterBlocks.getInstance();
		instance.getCommand("monsterblocks").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		// Senders that are not players, such as the console, get no reply at all.
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// No argument, or any argument other than "wand" in any case, falls through to the
			// help text.
			if ((args.length > 0) && (args[0].equalsIgnoreCase("wand"))) {
				if (player.hasPermission("MonsterblocksCommand.wand")
						|| player.isOp()) {
					player.getInventory().addItem(
							new ItemStack(ConfigUtil.usedItemid, 1));
					player.sendMessage(ChatColor.GRAY + "Here is your Wand!");
				} else {
					player.sendMessage("Sorry, but you are not allowed to do that!");
				}
			} else {
				player.sendMessage(ChatColor
						.translateAlternateColorCodes(
								'&',
								"&7<>-------[&6MonsterBlocks&7]-------<>\n&6/mb help &8- &7Shows you that.\n&6/mb wand &8- &7Gives you the wand.\n&7<>-------[&6MonsterBlocks&7]-------<>"));
			}
		}
		// Always true, so Bukkit never prints the command's usage message, even for console
		// senders.
		return true;
	}
}
