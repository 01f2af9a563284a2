// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.*;

public abstract class JavaPlugin {
	private Server server;
	private FileConfiguration config;

	/** The server's part: loads and enables a plug-in. */
	public static JavaPlugin load(Server server, File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.server = server;
		File config = new File(new File(file.getParentFile(), (String) description.get("name")), "config.yml");
		// With no file the config starts empty, without the defaults Bukkit takes from the jar's
		// config.yml.
		plugin.config = new FileConfiguration(config, config.exists() ? new Yaml().load(new FileInputStream(config)) : new LinkedHashMap<>());
		plugin.onEnable();
		return plugin;
	}

	public void onEnable() {
	}

	public Server getServer() { return server; }
	public FileConfiguration getConfig() { return config; }

	public void saveConfig() {
		config.save();
	}
}
