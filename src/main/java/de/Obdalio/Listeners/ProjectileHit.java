/*
 * Adds 1 extra damage when a living entity is hit by a snowball whose entity id appears in
 * SentryGun.snowballs; other snowballs and projectiles pass through unchanged.
 */
package de.Obdalio.Listeners;

import de.Obdalio.SentryGun.SentryGun;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class ProjectileHit implements Listener{
	SentryGun sg;
	public ProjectileHit(SentryGun sentryGun) {
		sg = sentryGun;
	}

	@EventHandler
	public void onHit(EntityDamageByEntityEvent e)
	{
		if(e.getDamager() instanceof Projectile)
		{
			if(e.getDamager() instanceof Snowball)
			{
	            if(e.getEntity() instanceof LivingEntity)
	            {
	            	// The whole list is scanned for a match, and SentryGun keeps it short by
	            	// pruning snowballs gone from the world before each add.
	            	for(Entity snowball: SentryGun.snowballs)
	            	{
	            		if(snowball.getEntityId() == e.getDamager().getEntityId())
	            		{
	        					LivingEntity le = (LivingEntity) e.getEntity();
	        					le.damage(1);
	            		}
	            			
	            	}
	            }
			}
		}
	}
}
