// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, LEVER, IRON_BLOCK, BREWING_STAND, CHEST, ARROW, SNOW_BALL, FIREBALL, PAPER
}
