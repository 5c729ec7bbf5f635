/*
 * Does the same data cycling as the plain interact listener, but only when worldguardSupport is
 * on. Each edit must pass a WorldGuard region query of the BUILD flag for that player at the
 * block.
 */
package eu.solrador.monsterblocks.listeners;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.RegionContainer;
import com.sk89q.worldguard.bukkit.RegionQuery;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;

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

public class WorldGuardBlockInteractListener implements Listener {

	private MonsterBlocks instance;

	public WorldGuardBlockInteractListener() {
		instance = MonsterBlocks.getInstance();
		instance.getServer().getPluginManager().registerEvents(this, instance);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Action action = event.getAction();
		Block block = event.getClickedBlock();

		if (block == null)
			return;

		int blockTypeId = block.getTypeId();

		// Gated the same way as the plain listener, except that it needs worldguardSupport to be
		// true.
		if ((player.isOp() || player.hasPermission("monsterblocks.use."
				+ blockTypeId))
				&& (action == Action.RIGHT_CLICK_BLOCK || action == Action.LEFT_CLICK_BLOCK)
				&& event.getItem() != null
				&& event.getItem().getTypeId() == ConfigUtil.usedItemid
				&& ConfigUtil.worldguardSupport) {
			// Not null here, since initWorldGuard forces worldguardSupport to false when
			// WorldGuard is absent.
			WorldGuardPlugin worldGuard = instance.getWorldGuard();
			RegionContainer container = worldGuard.getRegionContainer();
			// Builds a fresh query on each qualifying click.
			RegionQuery query = container.createQuery();
			LocalPlayer localPlayer = worldGuard.wrapPlayer(player);
			// Edits only where the player's BUILD state tests true at the clicked block's
			// location.
			if (query.testState(block.getLocation(), localPlayer,
					DefaultFlag.BUILD))
				update(action, block, player);
		}
	}

	/**
	 * Same wrap as the plain listener: right click steps data up and 15 becomes 0, left click
	 * steps down and 0 becomes 15. The result is then shown on the wand's name.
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
		String humanReadableData = block.getTypeId() + ":" + block.getData();
		ItemMeta im = actor.getItemInHand().getItemMeta();
		im.setDisplayName(ChatColor.GREEN + humanReadableData + " "
				+ block.getType());
		actor.getItemInHand().setItemMeta(im);
	}

}
