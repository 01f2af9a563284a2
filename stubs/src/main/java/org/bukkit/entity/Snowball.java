// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class Snowball extends Projectile {
	public Snowball() {
		super(EntityType.SNOWBALL);
	}
}
