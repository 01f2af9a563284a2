// Stand-in for the game server: runs the built plug-in and prints what happens.
import java.io.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.material.*;
import org.bukkit.plugin.java.*;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin.load(server, new File(args[0]));
		World world = new World();
		world.getBlockAt(0, 0, 0).setType(Material.IRON_BLOCK);
		world.getBlockAt(0, 1, 0).setType(Material.BREWING_STAND);
		world.getBlockAt(1, 0, 0).setType(Material.CHEST);
		Inventory chest = ((Chest) world.getBlockAt(1, 0, 0).getState()).getInventory();
		chest.addItem(new ItemStack(Material.ARROW, 2));
		chest.addItem(new ItemStack(Material.SNOW_BALL, 1));
		world.getBlockAt(0, 0, -1).setType(Material.LEVER);
		world.getBlockAt(0, 0, -1).getState().setData(new Lever(BlockFace.NORTH));
		Player player = world.spawn(new Location(world, 3, 0, 3), new Player("Steve", "sentrygun.use"));
		server.rightClick(player, world.getBlockAt(0, 0, -1));
		LivingEntity zombie = (LivingEntity) world.spawnEntity(new Location(world, 10, 0, 0), EntityType.ZOMBIE);
		world.dropItem(new Location(world, 5, 0, 5), new ItemStack(Material.FIREBALL, 1));
		server.getScheduler().tick(60);
		for (Entity entity : world.getEntities()) {
			System.out.println("After three runs: " + entity.getType());
			if (entity.getType() == EntityType.SNOWBALL) {
				server.hit(entity, zombie, 0);
			}
		}
		System.out.println("Messages: " + player.getMessages() + "\nSounds: " + world.getPlayedSounds());
		System.out.println("Chest holds the collected fire charge: " + chest.contains(Material.FIREBALL));
		System.out.println("Zombie's health: " + zombie.getHealth());
	}
}
