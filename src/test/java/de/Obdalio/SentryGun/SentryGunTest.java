/*
 * Drives the SentryGun plug-in through the stub server: each test builds a sentry of an iron
 * block, a brewing stand on top, a chest to the east and a lever to the north, then loads the
 * plug-in and advances the scheduler. It then checks shots, messages, the chest and the config
 * file. JUnit gives each test new fields, but the config file and the plug-in's static collections
 * outlive a test, so buildSentry resets them.
 */
package de.Obdalio.SentryGun;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.material.*;
import org.bukkit.plugin.java.*;
import org.junit.jupiter.api.*;

class SentryGunTest {
	/**
	 * load puts the config in a folder named from plugin.yml beside target/classes, so this path
	 * assumes the name SentryGun.
	 */
	File config = new File("target/SentryGun/config.yml");
	Server server = new Server();
	World world = new World();
	Player player = world.spawn(new Location(world, 0, 0, 5), new Player("Steve", "sentrygun.use"));
	/**
	 * Its eyes at y 1.62 sit 0.62 above the stand at y 1.
	 */
	LivingEntity zombie = (LivingEntity) world.spawnEntity(new Location(world, 10, 0, 0), EntityType.ZOMBIE);
	Block lever = world.getBlockAt(0, 0, -1);
	Inventory chest;
	SentryGun plugin;

	@BeforeEach
	void buildSentry() {
		config.delete();
		SentryGun.aktivsentry.clear();
		SentryGun.snowballs.clear();
		SentryGun.burning.clear();
		world.getBlockAt(0, 0, 0).setType(Material.IRON_BLOCK);
		world.getBlockAt(0, 1, 0).setType(Material.BREWING_STAND);
		world.getBlockAt(1, 0, 0).setType(Material.CHEST);
		// Fetched after setType, since setType replaces the block's state and with it the
		// inventory.
		chest = ((Chest) world.getBlockAt(1, 0, 0).getState()).getInventory();
		lever.setType(Material.LEVER);
		lever.getState().setData(new Lever(BlockFace.NORTH));
	}

	void enable() throws Exception {
		// The cast succeeds only if the loader returns the test's own SentryGun class, so the
		// statics read here are the plug-in's.
		plugin = (SentryGun) JavaPlugin.load(server, new File("target/classes"));
	}

	/** Ends ten ticks before the first run; run() then goes to the next. */
	void turnOn() throws Exception {
		enable();
		server.rightClick(player, lever);
		server.getScheduler().tick(30);
	}

	void run() {
		server.getScheduler().tick(10);
	}

	List<Entity> spawned(EntityType type) {
		return world.getEntities().stream().filter(entity -> entity.getType() == type).collect(Collectors.toList());
	}

	@Test
	void enablingWritesDefaultsOnceAndKeepsAnEditedConfig() throws Exception {
		enable();
		assertEquals(Arrays.asList("shootplayers: false", "shootingspeed: 500", "autorefill: false"), Files.readAllLines(config.toPath()));
		List<String> edited = Arrays.asList("shootingspeed: 1000", "shootplayers: true");
		Files.write(config.toPath(), edited);
		// A fresh server drops whatever the first load registered, so only the plug-in loaded by
		// turnOn sees the lever and the ticks.
		server = new Server();
		chest.addItem(new ItemStack(Material.ARROW, 5));
		turnOn();
		// At the default speed the sentry would have run twice by now; a single arrow shows the
		// edited shootingspeed of 1000 took effect.
		server.getScheduler().tick(29);
		assertEquals(1, spawned(EntityType.ARROW).size());
		run();
		assertEquals(2, spawned(EntityType.ARROW).size());
		// The second enable neither rewrote the edited file nor added the missing autorefill key.
		assertEquals(edited, Files.readAllLines(config.toPath()));
	}

	@Test
	void leverTurnsSentryOnAndOffWithPermissionAndWarnsOfAnEmptyChest() throws Exception {
		enable();
		// Had the left click counted, the right click below would have turned the sentry off
		// again.
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, lever, Action.LEFT_CLICK_BLOCK));
		server.rightClick(player, lever);
		assertEquals(world.getBlockAt(1, 0, 0), SentryGun.aktivsentry.get(world.getBlockAt(0, 1, 0)));
		server.rightClick(player, lever);
		assertEquals(0, SentryGun.aktivsentry.size());
		chest.addItem(new ItemStack(Material.ARROW, 1));
		server.rightClick(player, lever);
		assertEquals(Arrays.asList("§2[§6Sentry§2] §aturned on!", "§2[§6Sentry§2] §cThere are no arrows, snowballs or firecharges left in the chest. Please add some arrows!", "§2[§6Sentry§2] §cturned off!", "§2[§6Sentry§2] §aturned on!"), player.getMessages());
		server.rightClick(new Player("Alex"), lever);
		assertEquals(1, SentryGun.aktivsentry.size());
	}

	@Test
	void sentryShootsAnArrowAtItsTarget() throws Exception {
		chest.addItem(new ItemStack(Material.ARROW, 2));
		turnOn();
		run();
		// from the stand (0, 1, 0) to the eyes (10, 1.62, 0)
		Entity arrow = spawned(EntityType.ARROW).get(0);
		// A rise of 0.62 over 10 gives 0.062; scaling the aim for speed changes both parts alike,
		// so the ratio ignores the speed.
		assertEquals(0.062, arrow.getVelocity().getY() / arrow.getVelocity().getX(), 1e-9);
		assertEquals(1, chest.getItem(0).getAmount());
	}

	@Test
	void ammunitionGoesArrowSnowballFireChargeAndBurningTargetsWait() throws Exception {
		chest.addItem(new ItemStack(Material.FIREBALL, 1));
		chest.addItem(new ItemStack(Material.SNOW_BALL, 1));
		chest.addItem(new ItemStack(Material.ARROW, 1));
		turnOn();
		plugin.getConfig().set("autorefill", true);
		run();
		plugin.getConfig().set("autorefill", false);
		run();
		run();
		run();
		assertEquals(1, spawned(EntityType.SMALL_FIREBALL).size());
		assertEquals(Arrays.asList(zombie), SentryGun.burning);
		chest.addItem(new ItemStack(Material.ARROW, 1));
		zombie.setFireTicks(11);
		run();
		zombie.setFireTicks(10);
		run();
		assertEquals(2, spawned(EntityType.ARROW).size());
		run();
		assertEquals(3, spawned(EntityType.ARROW).size());
	}

	@Test
	void playersAreTargetsOnlyWithShootplayersAndWhenNoItemBearsTheirName() throws Exception {
		chest.addItem(new ItemStack(Material.ARROW, 3));
		turnOn();
		zombie.remove();
		plugin.getConfig().set("shootplayers", true);
		ItemStack pass = new ItemStack(Material.PAPER, 1);
		// This sticks because the stub's getItemMeta returns the stack's own meta, so no
		// setItemMeta is needed.
		pass.getItemMeta().setDisplayName("Steve");
		chest.addItem(pass);
		run();
		assertEquals(0, spawned(EntityType.ARROW).size());
		chest.removeItem(pass);
		run();
		assertEquals(1, spawned(EntityType.ARROW).size());
	}

	@Test
	void sentryPullsOneItemInRangeIntoItsChestEachRunAndDestroysPaper() throws Exception {
		// From the stand at (0, 1, 0), far is 21 blocks off, while paper and snow are 2.
		Entity far = world.dropItem(new Location(world, 21, 1, 0), new ItemStack(Material.ARROW, 3));
		world.dropItem(new Location(world, 2, 1, 0), new ItemStack(Material.PAPER, 1));
		Entity snow = world.dropItem(new Location(world, 0, 1, 2), new ItemStack(Material.SNOW_BALL, 2));
		turnOn();
		run();
		// Slot 0 is still empty after one run, so the paper was destroyed, not stored.
		assertEquals(Arrays.asList(far, snow), spawned(EntityType.DROPPED_ITEM));
		assertEquals(null, chest.getItem(0));
		run();
		assertEquals(Arrays.asList(far), spawned(EntityType.DROPPED_ITEM));
		assertEquals(1, chest.getItem(0).getAmount());
		for (int i = 1; i < 27; i++) {
			chest.addItem(new ItemStack(Material.PAPER, 1));
		}
		// With all 27 slots taken, far now lies at snow's old spot.
		far.teleport(snow.getLocation());
		run();
		assertEquals(1, spawned(EntityType.DROPPED_ITEM).size());
		world.getBlockAt(1, 0, 0).setType(Material.AIR);
		run();
		assertEquals(1, spawned(EntityType.DROPPED_ITEM).size());
	}

	@Test
	void sentrySnowballDoesOneExtraDamage() throws Exception {
		chest.addItem(new ItemStack(Material.SNOW_BALL, 2));
		turnOn();
		run();
		server.hit(spawned(EntityType.SNOWBALL).get(0), zombie, 2);
		// 20 less the 2 of the hit, less one extra for a sentry snowball.
		assertEquals(17, zombie.getHealth());
		run();
		// The hit removed the first snowball, so only the second is still tracked.
		assertEquals(spawned(EntityType.SNOWBALL), SentryGun.snowballs);
		server.hit(world.spawnEntity(zombie.getLocation(), EntityType.SNOWBALL), zombie, 2);
		// 17 less 2 and no extra, since this snowball was spawned, not fired.
		assertEquals(15, zombie.getHealth());
	}
}
