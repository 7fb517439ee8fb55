// Stand-in for a Bukkit server: loads the plug-in and turns typed lines into its events
package org.bukkit;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public PluginManager getPluginManager()
	{
		return this.pluginManager;
	}

	public BukkitScheduler getScheduler()
	{
		return this.scheduler;
	}

	/**
	 * Bukkit's Server is an interface with no main method; this one loads the class named main in
	 * plugin.yml, gives it a server and a config under args[0]/name, enables it, then turns each
	 * input line into an event until input ends.
	 */
	public static void main(String[] args) throws Exception
	{
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = new Server();
		plugin.config = new FileConfiguration(Paths.get(args[0], (String) description.get("name"), "config.yml"));
		plugin.onEnable();

		PluginManager manager = plugin.server.getPluginManager();
		Map<String, Player> players = new HashMap<String, Player>();
		Scanner input = new Scanner(System.in);
		while(input.hasNextLine())
		{
			// The last word names the player that it happens to
			String[] words = input.nextLine().trim().split("\\s+");
			Player player = players.computeIfAbsent(words[words.length - 1], Player::new);
			Player other = words.length == 3 ? players.computeIfAbsent(words[1], Player::new) : null;
			switch(words[0] + words.length)
			{
				case "join2":
					manager.callEvent(new PlayerJoinEvent(player));
					break;
				case "respawn2":
					manager.callEvent(new PlayerRespawnEvent(player));
					break;
				case "hurt2":
				case "hurt3":
					EntityDamageEvent event = other == null ? new EntityDamageEvent(player) : new EntityDamageByEntityEvent(other, player);
					manager.callEvent(event);
					System.out.println(player.getName() + (event.isCancelled() ? " is not hurt" : " is hurt"));
					break;
				case "kill2":
				case "kill3":
					player.killer = other;
					manager.callEvent(new PlayerDeathEvent(player));
					break;
				case "wait2":
					Thread.sleep(Long.parseLong(words[1]) * 1000);
			}
		}
	}
}
