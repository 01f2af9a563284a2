// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

public class Player extends LivingEntity {
	private final String name;
	private final List<String> permissions;
	private final List<String> messages = new ArrayList<>();

	public Player(String name, String... permissions) {
		super(EntityType.PLAYER);
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() { return name; }
	/**
	 * Only listed permissions count; no op or default permissions here.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() { return messages; }
}
