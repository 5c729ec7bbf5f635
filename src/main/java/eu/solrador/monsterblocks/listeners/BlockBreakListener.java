/*
 * Cancels block breaking while a permitted player holds the wand item.
 */
package eu.solrador.monsterblocks.listeners;

import eu.solrador.monsterblocks.MonsterBlocks;
import eu.solrador.monsterblocks.util.ConfigUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {

	private MonsterBlocks instance;

	public BlockBreakListener() {
		instance = MonsterBlocks.getInstance();
		instance.getServer().getPluginManager().registerEvents(this, instance);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockBreak(BlockBreakEvent event) {
		// A player may use the wand on a block if op or holding a per-type permission, e.g.
		// "monsterblocks.use.35" for type id 35. A left click is how the interact listeners step
		// data down, and cancelling the break keeps that click from also breaking the block.
		if (((event.getPlayer().isOp()) ||
				(event.getPlayer().hasPermission("monsterblocks.use." + event.getBlock().getTypeId())))
				&& (event.getPlayer().getItemInHand().getTypeId() == ConfigUtil.usedItemid))
			event.setCancelled(true);
	}

}
