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
		// Bukkit's Server, World and Player are interfaces; these stubs let the run construct them
		// directly with new.
		Server server = new Server();
		JavaPlugin.load(server, new File(args[0]));
		World world = new World();
		world.getBlockAt(0, 0, 0).setType(Material.IRON_BLOCK);
		world.getBlockAt(0, 1, 0).setType(Material.BREWING_STAND);
		world.getBlockAt(1, 0, 0).setType(Material.CHEST);
		((Chest) world.getBlockAt(1, 0, 0).getState()).getInventory().addItem(new ItemStack(Material.ARROW, 2));
		Block lever = world.getBlockAt(0, 0, -1);
		lever.setType(Material.LEVER);
		lever.getState().setData(new Lever(BlockFace.NORTH));
		Player player = world.spawn(new Location(world, 3, 0, 3), new Player("Steve", "sentrygun.use"));
		server.rightClick(player, lever);
		world.spawnEntity(new Location(world, 10, 0, 0), EntityType.ZOMBIE);
		world.dropItem(new Location(world, 5, 0, 5), new ItemStack(Material.SNOW_BALL, 1));
		server.getScheduler().tick(60);
		for (Entity entity : world.getEntities()) {
			System.out.println("After three runs: " + entity.getType());
		}
		System.out.println("Messages: " + player.getMessages());
	}
}
