/*
 * Turns sentry guns on and off from lever clicks. A right-clicked lever is traced to the block it
 * hangs on, which must be an iron block with a brewing stand on top. sentry is called for every
 * chest beside the iron block on the X or Z axis, and it adds or removes the brewing stand → chest
 * pair in the shared SentryGun.aktivsentry map.
 */
package de.Obdalio.Listeners;

import de.Obdalio.SentryGun.SentryGun;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.material.Lever;

public class BlockPowered implements Listener{
	
	/**
	 * Set by onPowered before any sentry call, and sentry sends all its messages to this player,
	 * so sentry must not run before an event has set it.
	 */
	Player p = null; 
	
	@EventHandler
	public void onPowered(PlayerInteractEvent e) {
		Block block = e.getClickedBlock();
		if(block == null)
		{
			return;
		}
		
		p = e.getPlayer();
		
		if (block.getType().equals(Material.LEVER) && e.getAction() == Action.RIGHT_CLICK_BLOCK) {
	        Lever l = (Lever) block.getState().getData();
	        int status = 0;
	        // The lever's power is read as it stands during the click, so a powered lever yields 0
	        // (turn off) and an unpowered one yields 1 (turn on).
	        if (l.isPowered()) {
	        	status = 0;
	        } else {
	        	status = 1;
	        }
	        // Stepping once against the lever's facing reaches the block it is mounted on; e.g. a
	        // lever at (10, 64, 5) facing east leads to (9, 64, 5).
	        int x = l.getFacing().getOppositeFace().getModX() + block.getLocation().getBlockX();
	        int y = l.getFacing().getOppositeFace().getModY() + block.getLocation().getBlockY();
	        int z = l.getFacing().getOppositeFace().getModZ() + block.getLocation().getBlockZ();
	        Block eisen = block.getLocation().getWorld().getBlockAt(x, y, z);
	        if (eisen.getType().equals(Material.IRON_BLOCK)) {
	        	Block braustand = eisen.getLocation().getWorld().getBlockAt(eisen.getLocation().getBlockX(), eisen.getLocation().getBlockY() + 1, eisen.getLocation().getBlockZ());
	        	if(braustand.getType().equals(Material.BREWING_STAND))
	        	{
	        		// Each adjacent chest is handled separately; because the map is keyed by
	        		// brewing stand, the last match in the order +X, -X, +Z, -Z stays paired when
	        		// turning on.
	        		if(eisen.getWorld().getBlockAt(x + 1, y, z).getType().equals(Material.CHEST))
	        		{
	        			sentry(braustand, eisen.getWorld().getBlockAt(x + 1, y, z), status);
	        		}
	        		if(eisen.getWorld().getBlockAt(x - 1, y, z).getType().equals(Material.CHEST))
	        		{
	        			sentry(braustand, eisen.getWorld().getBlockAt(x - 1, y, z), status);
	        		}
	        		if(eisen.getWorld().getBlockAt(x, y, z + 1).getType().equals(Material.CHEST))
	        		{
	        			sentry(braustand, eisen.getWorld().getBlockAt(x, y, z + 1), status);
	        		}
	        		if(eisen.getWorld().getBlockAt(x, y, z - 1).getType().equals(Material.CHEST))
	        		{
	        			sentry(braustand, eisen.getWorld().getBlockAt(x, y, z - 1), status);
	        		}
	        	}
	        }
		}
	}
	public void sentry(Block braustand, Block chest, int status)
	{
		// The check runs once per chest, so a player without permission gets one message for each
		// adjacent chest.
		if(!p.hasPermission("sentrygun.use"))
		{
			p.sendMessage("§2[§6Sentry§2] §cSorry, but you do not have permissions to use this Sentrygun. (sentrygun.use)");
			return;
		}
		
		if(status == 1)
		{
			SentryGun.aktivsentry.put(braustand, chest);
			Chest chest2 = (Chest) chest.getState();
			p.sendMessage("§2[§6Sentry§2] §aturned on!");
			if(!chest2.getInventory().contains(Material.ARROW) && !chest2.getInventory().contains(Material.SNOW_BALL) && !chest2.getInventory().contains(Material.FIREBALL))
			{
				p.sendMessage("§2[§6Sentry§2] §cThere are no arrows, snowballs or firecharges left in the chest. Please add some arrows!");
			}
		}else
		{
			// The two-argument remove drops the entry only if the stand is still paired with this
			// chest.
			SentryGun.aktivsentry.remove(braustand, chest);
			p.sendMessage("§2[§6Sentry§2] §cturned off!");
		}
	}
}
