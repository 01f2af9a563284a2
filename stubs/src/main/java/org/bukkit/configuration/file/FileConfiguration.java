// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values;

	public FileConfiguration(File file, Map<String, Object> values) {
		this.file = file;
		this.values = values;
	}

	/**
	 * Keys are flat here, so a dotted path is not split into sections as in Bukkit.
	 */
	public boolean contains(String path) { return values.containsKey(path); }

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public int getInt(String path) {
		return values.get(path) instanceof Number ? ((Number) values.get(path)).intValue() : 0;
	}

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }

	public void save() {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(values, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
