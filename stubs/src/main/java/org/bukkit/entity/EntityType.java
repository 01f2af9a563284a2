// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
	DROPPED_ITEM(1), ARROW(10), SNOWBALL(11), SMALL_FIREBALL(13), ZOMBIE(54), PLAYER(-1);

	private final int id;

	EntityType(int id) { this.id = id; }

	public static EntityType fromId(int id) {
		for (EntityType type : values()) {
			if (type.id == id) {
				return type;
			}
		}
		return null;
	}
}
