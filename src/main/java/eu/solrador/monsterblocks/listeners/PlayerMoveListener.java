/*
 * Keeps the wand's display name showing the type id, data value and type name of the block the
 * player is looking at.
 */
package eu.solrador.monsterblocks.listeners;

import eu.solrador.monsterblocks.MonsterBlocks;
import eu.solrador.monsterblocks.util.ConfigUtil;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerMoveListener implements Listener {

	private MonsterBlocks instance;

	public PlayerMoveListener() {
		instance = MonsterBlocks.getInstance();
		instance.getServer().getPluginManager().registerEvents(this, instance);
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		// Uses the general "monsterblocks.use" permission, not the per-type ones the click
		// listeners check.
		if ((!event.getPlayer().hasPermission("monsterblocks.use"))
				&& (!event.getPlayer().isOp()))
			return;
		if ((event.getPlayer().getItemInHand() != null)
				&& (event.getPlayer().getItemInHand().getType().getId() == ConfigUtil.usedItemid)) {
			// A null set lets only air count as transparent, and the search reaches at most 3
			// blocks.
			Block targetBlock = event.getPlayer().getTargetBlock(
					(Set<Material>) null, 3);
			// When the player looks at air, the name is left as it was.
			if ((targetBlock.getType() != Material.AIR)
					&& (event.getPlayer().getItemInHand().getType() != Material.AIR)) {
				String humanReadableData = targetBlock.getTypeId() + ":"
						+ targetBlock.getData();
				ItemMeta im = event.getPlayer().getItemInHand().getItemMeta();
				im.setDisplayName(ChatColor.GREEN + humanReadableData + " "
						+ targetBlock.getType());
				event.getPlayer().getItemInHand().setItemMeta(im);
			}
		}
	}
}
