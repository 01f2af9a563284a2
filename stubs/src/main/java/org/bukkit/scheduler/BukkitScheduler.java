// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.*;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<>();
	/** For each task: the tick it runs next and its period. */
	private final List<long[]> times = new ArrayList<>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		times.add(new long[] {tick + delay, period});
		return tasks.size();
	}

	public void tick(int ticks) {
		for (int n = 0; n < ticks; n++) {
			tick++;
			for (int i = 0; i < tasks.size(); i++) {
				if (times.get(i)[0] <= tick) {
					times.get(i)[0] += times.get(i)[1];
					tasks.get(i).run();
				}
			}
		}
	}
}
