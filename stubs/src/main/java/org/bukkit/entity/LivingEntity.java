// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.*;

public class LivingEntity extends Entity {
	private double health = 20;

	public LivingEntity(EntityType type) {
		super(type);
	}

	public Location getEyeLocation() {
		Location eyes = getLocation();
		// Every type gets 1.62, unlike Bukkit.
		eyes.setY(eyes.getY() + 1.62);
		return eyes;
	}

	public double getHealth() { return health; }

	public void damage(double amount) {
		health -= amount;
	}
}
