// Stand-in for Bukkit's BukkitScheduler
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	private final Timer timer = new Timer(true);

	public void scheduleSyncDelayedTask(final JavaPlugin plugin, final Runnable task, long delay)
	{
		this.timer.schedule(new TimerTask()
		{
			public void run()
			{
				// Never while an event is handled, as on a server's main thread
				synchronized(plugin.getServer().getPluginManager())
				{
					task.run();
				}
			}
		}, delay * 50);
	}
}
