// Stand-in for the Bukkit 1.8 server (CraftBukkit v1_8_R3), not the real server: only what the plug-in calls.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.java.JavaPlugin;

/** Sync tasks run on the thread that drains the queue, async ones on a pool; a tick is 1/20 s. */
public class BukkitScheduler {
	final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "async task");
		t.setDaemon(true);
		return t;
	});
	final BlockingQueue<Runnable> sync = new LinkedBlockingQueue<>();
	final AtomicInteger running = new AtomicInteger();
	final List<long[]> times = new CopyOnWriteArrayList<>();
	final List<Runnable> repeating = new CopyOnWriteArrayList<>();
	long tick;

	public void runTask(JavaPlugin plugin, Runnable task) { sync.add(task); }

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		running.incrementAndGet();
		pool.execute(() -> {
			try {
				run(task);
			} finally {
				running.decrementAndGet();
			}
		});
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] { tick + delay, period });
		repeating.add(task);
	}

	static void run(Runnable task) {
		try {
			task.run();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/** Runs sync tasks until none is queued and no async task is running. */
	public void drain() {
		try {
			while (true) {
				Runnable r = sync.poll();
				if (r == null && running.get() == 0 && sync.isEmpty())
					return;
				if (r == null)
					r = sync.poll(5, TimeUnit.MILLISECONDS);
				if (r != null)
					run(r);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Lets the server run for that many ticks, in real time, with the repeating tasks that fall due. */
	public void runFor(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			for (int i = 0; i < repeating.size(); i++) {
				long[] t = times.get(i);
				if (tick >= t[0]) {
					t[0] += t[1];
					run(repeating.get(i));
				}
			}
			drain();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
