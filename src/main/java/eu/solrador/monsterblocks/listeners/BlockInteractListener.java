/*
 * Lets a permitted player cycle a clicked block's data value with the wand when worldguardSupport
 * is off. Each step is also written into the wand's display name.
 */
package eu.solrador.monsterblocks.listeners;

import eu.solrador.monsterblocks.MonsterBlocks;
import eu.solrador.monsterblocks.util.ConfigUtil;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class BlockInteractListener implements Listener {

	private MonsterBlocks instance;

	public BlockInteractListener() {
		instance = MonsterBlocks.getInstance();
		instance.getServer().getPluginManager().registerEvents(this, instance);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Action action = event.getAction();
		Block block = event.getClickedBlock();

		// Clicks on air give no clicked block.
		if (block == null)
			return;

		int blockTypeId = block.getTypeId();

		// Needs op or the per-type permission, a block click, and the configured wand in the
		// event's item. The worldguardSupport check keeps this inactive whenever the WorldGuard
		// path is on.
		if ((player.isOp() || player.hasPermission("monsterblocks.use."
				+ blockTypeId))
				&& (action == Action.RIGHT_CLICK_BLOCK || action == Action.LEFT_CLICK_BLOCK)
				&& event.getItem() != null
				&& event.getItem().getTypeId() == ConfigUtil.usedItemid
				&& !ConfigUtil.worldguardSupport)
			update(action, block, player);
	}

	/**
	 * Data wraps in the range 0 to 15: right click goes 7 to 8 and 15 to 0, left click goes 7 to 6
	 * and 0 to 15.
	 */
	private void update(Action action, Block block, Player actor) {
		if (action == Action.RIGHT_CLICK_BLOCK) {
			if (block.getData() == 15)
				block.setData((byte) 0);
			else
				block.setData((byte) (block.getData() + 1));
		} else if (action == Action.LEFT_CLICK_BLOCK) {
			if (block.getData() == 0)
				block.setData((byte) 15);
			else
				block.setData((byte) (block.getData() - 1));
		}
		// Reads the data back after setting it, giving a label such as "35:8" followed by the
		// block's type name.
		String humanReadableData = block.getTypeId() + ":" + block.getData();
		// Renames the item currently in hand, which the checks above matched to the wand.
		ItemMeta im = actor.getItemInHand().getItemMeta();
		im.setDisplayName(ChatColor.GREEN + humanReadableData + " "
				+ block.getType());
		actor.getItemInHand().setItemMeta(im);
	}

}
