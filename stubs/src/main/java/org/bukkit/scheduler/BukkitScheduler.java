// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.*;

public class BukkitScheduler {
	/** For each task: the tick it runs next and its period. */
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {tick + delay, period});
		return tasks.size();
	}

	public void tick(int ticks) {
		for (int n = 0; n < ticks; n++) {
			tick++;
			for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
				if (task.getValue()[0] <= tick) {
					task.getValue()[0] += task.getValue()[1];
					task.getKey().run();
				}
			}
		}
	}
}
