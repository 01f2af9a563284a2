// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.material.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.*;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }

	/** The event, then a lever is flipped. */
	public void rightClick(Player player, Block block) throws Exception {
		pluginManager.callEvent(new PlayerInteractEvent(player, block, Action.RIGHT_CLICK_BLOCK));
		if (block.getType() == Material.LEVER) {
			Lever lever = (Lever) block.getState().getData();
			lever.setPowered(!lever.isPowered());
		}
	}

	/**
	 * Bukkit's Server has no such method; this fires the damage event, then lowers health and
	 * removes any projectile.
	 */
	public void hit(Entity damager, LivingEntity entity, double damage) throws Exception {
		pluginManager.callEvent(new EntityDamageByEntityEvent(damager, entity));
		entity.damage(damage);
		if (damager instanceof Projectile) {
			damager.remove();
		}
	}
}
