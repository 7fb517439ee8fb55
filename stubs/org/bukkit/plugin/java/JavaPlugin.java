// Stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	public Server server;
	public FileConfiguration config;

	public abstract void onEnable();

	public Server getServer()
	{
		return this.server;
	}

	public FileConfiguration getConfig()
	{
		return this.config;
	}

	/**
	 * Throws on a write failure, where Bukkit's logs it instead.
	 */
	public void saveConfig()
	{
		this.config.save();
	}
}
