/*
 * Runs the sentry guns as a Bukkit plugin. onEnable writes default settings, registers both
 * listeners and starts a repeating task that walks aktivsentry, the brewing stand → chest pairs
 * filled by BlockPowered. For each pair it stores a nearby dropped item in the chest, picks a
 * target within radius and fires the first ammo type the chest holds. The static lists carry state
 * across runs: snowballs lets ProjectileHit recognise sentry shots, and burning keeps fire-charged
 * targets from being shot again while they burn.
 */
package de.Obdalio.SentryGun;

import de.Obdalio.Listeners.BlockPowered;
import de.Obdalio.Listeners.ProjectileHit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class SentryGun extends JavaPlugin {

	/**
	 * Milliseconds between volleys, replaced by the shootingspeed setting in onEnable.
	 */
	int speed = 500;
	/**
	 * Block distance used both for choosing targets and for collecting items; it is not read from
	 * the config.
	 */
	int radius = 20;
	public static HashMap<Block, Block> aktivsentry = new HashMap<>();
	public static List<Entity> snowballs = new ArrayList<Entity>();
	public static List<LivingEntity> burning = new ArrayList<LivingEntity>();
	
	
	public void onEnable() {
		// Defaults are written only when shootplayers is absent from the config.
		if(!getConfig().contains("shootplayers"))
		{
			getConfig().set("shootplayers", false);
			getConfig().set("shootingspeed", 500);
			getConfig().set("autorefill", false);
			this.saveConfig();
		}
		// With the default 500 ms the task below repeats every 10 ticks after a 40-tick delay;
		// values under 50 give a period of 0.
		speed = getConfig().getInt("shootingspeed");
		
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new BlockPowered(), this);
		pm.registerEvents(new ProjectileHit(this), this);
		
		// shootingspeed is in milliseconds, one tick is 50 ms
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			
			@Override
			public void run() {
				shootSentries();
			}
		}, 40L, speed / 50L);
	}
		
	public void onDisable() {
		
	}
	
	public void shootSentries()
	{
		// The task is scheduled as synchronous, so it runs on the server thread alongside the
		// listeners that change this map.
		for(Block braustand: aktivsentry.keySet())
		{
			shootSentry(braustand, aktivsentry.get(braustand));
		}
	}
	
	public void shootSentry(Block braustand, Block chest)
	{
		/**
		 * Item Collection 
		 */
		Item nearbyItem = getNearbyItem(braustand.getLocation());
		// getNearbyItem has already removed the item entity from the world, so it is lost unless a
		// branch below drops or stores it; paper is never added back and disappears.
		if(nearbyItem != null)
		{
			ItemStack is = nearbyItem.getItemStack();
			if(!(chest.getState() instanceof Chest))
			{
				braustand.getWorld().dropItem(nearbyItem.getLocation(), is);
				return;
			}
			Chest c = (Chest) chest.getState();
			
			if(!is.getType().equals(Material.PAPER))
			{
				// addItem returns the stacks that did not fit, and these are dropped where the
				// item lay.
				for(ItemStack rest: c.getInventory().addItem(is).values())
				{
					braustand.getWorld().dropItem(nearbyItem.getLocation(), rest);
				}
			}
		}
		
		
		if(!(chest.getState() instanceof Chest))
		{
			return;
		}
		Chest chestf = (Chest) chest.getState();
		
		LivingEntity le = getNearbyEntity(chestf, braustand.getLocation());
		if(le == null)
		{
			return;
		}
		// The aim vector runs from the stand's block corner to the target's eyes; the half-block
		// shift to the centre comes afterwards, so it moves only the spawn point, not the
		// direction.
		Location ploc = le.getEyeLocation();
		Location loc = braustand.getLocation();
		loc.setDirection(new Vector(ploc.getX() - loc.getX(), ploc.getY() - loc.getY(), ploc.getZ() - loc.getZ()));
		loc.setY(loc.getY() + .5);
		loc.setX(loc.getX() + .5);
		loc.setZ(loc.getZ() + .5);
		
		// takes one piece of ammunition out of the chest
		Material ammo = getAmmoFromChest(chestf);
		// Ammo is taken only once a target is known; null means the chest holds none of the three
		// types.
		if(ammo ==  null)
		{
			return;
		}
			if(ammo == Material.ARROW)
			{
				braustand.getLocation().getWorld().spawnArrow(loc, loc.getDirection().multiply(100), 4, 1f);
				braustand.getLocation().getWorld().playSound(loc, Sound.ZOMBIE_WOOD, 1, 1);
			}else if(ammo == Material.SNOW_BALL)
			{
				Entity snow = braustand.getLocation().getWorld().spawnEntity(loc, EntityType.SNOWBALL);
				snow.setVelocity(loc.getDirection().multiply(2));
				// Recorded so ProjectileHit can add its extra damage; those gone from the world are dropped.
				snowballs.retainAll(braustand.getWorld().getEntities());
				snowballs.add(snow);
				braustand.getLocation().getWorld().playSound(loc, Sound.ZOMBIE_WOOD, 1, 1);
			}else if(ammo == Material.FIREBALL)
			{
				// The target is marked before firing, so getNearbyEntity skips it on later runs
				// while it still burns.
				burning.add(le);
				Entity fire = braustand.getLocation().getWorld().spawnEntity(loc, EntityType.SMALL_FIREBALL);
				fire.setVelocity(loc.getDirection().multiply(2));
				braustand.getLocation().getWorld().playSound(loc, Sound.ZOMBIE_WOOD, 1, 1);
			}
	}
	
	public boolean isWhitelisted(Chest chest, Player p)
	{
		// Any item in the chest whose display name equals the player's name exempts that player
		// from being shot.
		if(chest.getInventory() == null)
		{
			return false;
		}
		Inventory inv = chest.getInventory();
		for(int i = 0; i < inv.getSize(); i++)
		{
			if(inv.getItem(i) != null)
			{
				if(inv.getItem(i).hasItemMeta())
				{
					if(p.getName().equals(inv.getItem(i).getItemMeta().getDisplayName()))
					{
						return true;
					}
				}
			}
		}
		return false;
	}			
	
	public Material getAmmoFromChest(Chest chest)
	{
		if(chest.getInventory() == null)
		{
			return null;
		}
		Inventory inv = chest.getInventory();
		
		// Arrows come first, then snowballs, then fire charges; with autorefill on, nothing is
		// removed and the chest never runs out.
		if(inv.contains(Material.ARROW))
		{
			if(!getConfig().getBoolean("autorefill"))
				inv.removeItem(new ItemStack(Material.ARROW, 1));
			return Material.ARROW;
		}
		if(inv.contains(Material.SNOW_BALL))
		{
			if(!getConfig().getBoolean("autorefill"))
				inv.removeItem(new ItemStack(Material.SNOW_BALL, 1));
			return Material.SNOW_BALL;
		}
		if(inv.contains(Material.FIREBALL))
		{
			if(!getConfig().getBoolean("autorefill"))
				inv.removeItem(new ItemStack(Material.FIREBALL, 1));
			return Material.FIREBALL;
		}
		return null;
	}
	
	public LivingEntity getNearbyEntity(Chest chest, Location loc)
	{
		List<LivingEntity> near = loc.getWorld().getLivingEntities();
        for (LivingEntity e : near) {
            // Returns the first qualifying entity in the world's list, not the nearest one.
            if (e.getLocation().distance(loc) <= radius) {
                if(e instanceof Player)
                {
            		if(!getConfig().getBoolean("shootplayers"))
            		{
            			continue;
            		}
            		else if(isWhitelisted(chest, (Player) e))
            		{
            			continue;
            		}else
            		{
            			// A listed entity is skipped until its fire ticks fall to 10 or less. It
            			// is then removed from burning but still skipped this run, so it becomes a
            			// target on the next run; e.g. with 40 ticks left it is passed over, and
            			// at 8 it is unlisted.
            			if(burning.contains(e))
            			{
            				if(e.getFireTicks() <= 10)
            				{            					
            					burning.remove(e);
            				}
            				continue;
        				}
            			return e;
            		}
                }else
                {
        			// Same burning rule as for players.
        			if(burning.contains(e))
        			{
        				if(e.getFireTicks() <= 10)
        				{            					
        					burning.remove(e);
        				}
        				continue;
    				}
                	return e;
                }
            }
        }
        return null;
	}
	
	public Item getNearbyItem(Location loc)
	{
		List<Entity> near = loc.getWorld().getEntities();
        for (Entity e : near) {
            if (e.getLocation().distance(loc) <= radius) {
            	if(e instanceof Item)
            	{
                	Item item = (Item) e;
                	// The entity is removed from the world here, so the caller holds the only
                	// reference and must drop or store its stack.
                	e.remove();
                	return item;
            	}
            }
        }
        return null;
	}

}
