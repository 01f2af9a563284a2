// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
	DROPPED_ITEM, ARROW, SNOWBALL, SMALL_FIREBALL, ZOMBIE, PLAYER
}
