package me.Altemex.Spawn;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpawnSafety extends JavaPlugin implements Listener
{
	public static SpawnSafety plugin;

	public int spawnProtection;
	public int killerProtection;
	public int DeathNumber;

	// Creates new map to store our gods and killers
	public Map<String, Boolean> God = new HashMap<String, Boolean>();
	public Map<String, String> Killer = new HashMap<String, String>();
	public Map<String, Integer> DeathCount = new HashMap<String, Integer>();

	public void onEnable()
	{
		// Loads config
		this.loadConfig();

		// Register our Events
		this.getServer().getPluginManager().registerEvents(this, this);
	}

	public void onDisable()
	{

	}

	public void loadConfig()
	{
		// Check to see if the setting is in the config, no then add it
		if(!this.getConfig().contains("SpawnProtection"))
		{
			this.getConfig().set("SpawnProtection", 5);
			this.saveConfig();
			this.spawnProtection = 5;
		}
		else
		{
			// The setting is found, load it
			this.spawnProtection = this.getConfig().getInt("SpawnProtection");
		}

		if(!this.getConfig().contains("KillerProtection"))
		{
			this.getConfig().set("KillerProtection", 30);
			this.saveConfig();
			this.killerProtection = 30;
		}
		else
		{
			this.killerProtection = this.getConfig().getInt("KillerProtection");
		}

		if(!this.getConfig().contains("DeathNumber"))
		{
			this.getConfig().set("DeathNumber", 8);
			this.saveConfig();
			this.DeathNumber = 8;
		}
		else
		{
			this.DeathNumber = this.getConfig().getInt("DeathNumber");
		}
	}

	// Creates player information when they join
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		this.God.put(event.getPlayer().getName(), false);
		this.DeathCount.put(event.getPlayer().getName(), 0);

		// The empty string lets preventKiller append and onEntityDamage call contains without a
		// null entry.
		this.Killer.put(event.getPlayer().getName(), "");
	}

	// When the player spawns, change their god to true
	// and timeout after the set amount of time have passed
	@EventHandler
	public void onPlayerSpawn(PlayerRespawnEvent event)
	{
		// Gives the player god
		this.God.put(event.getPlayer().getName(), true);

		this.timeoutGod(event.getPlayer());

		// Informs the player
		event.getPlayer().sendMessage(ChatColor.GREEN + "You are invincible for " + this.spawnProtection + " Seconds!");

		// Duration is in ticks at 20 per second, so 5 seconds gives 100 ticks; amplifier 1 is
		// level II.
		event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, this.spawnProtection * 20, 1));
	}

	@EventHandler
	public void onPlayerDamage(EntityDamageEvent event)
	{
		if(event.getEntity() instanceof Player)
		{
			Player entity = (Player) event.getEntity();

			// Check to see if they have god
			if(this.God.getOrDefault(entity.getName(), false) == true)
			{
				event.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event)
	{
		// getKiller is null when no player caused the death, and instanceof is false for null.
		if(event.getEntity().getKiller() instanceof Player)
		{
			final Player killer = event.getEntity().getKiller();

			// Add 1 to death count
			this.DeathCount.put(event.getEntity().getName(), this.DeathCount.getOrDefault(event.getEntity().getName(), 0) + 1);

			// Check to see if they have been killed by players the required number of times
			if(this.DeathCount.get(event.getEntity().getName()) >= this.DeathNumber)
			{
				// Reset their death count
				this.DeathCount.put(event.getEntity().getName(), 0);

				// Prevent the killer from hurting this player for a while
				this.preventKiller(killer, event.getEntity());
			}
		}
	}

	// Handles a player damaging another player
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent event)
	{
		// Check if they are players
		if(event.getDamager() instanceof Player && event.getEntity() instanceof Player)
		{
			// Set the stuff to players
			Player damager = (Player) event.getDamager();
			Player entity = (Player) event.getEntity();

			// Check if player has god
			if(this.God.getOrDefault(damager.getName(), false) == true)
			{
				event.setCancelled(true);
			}

			// Checks to see if the person is in the damager's list of protected names
			if(this.Killer.getOrDefault(damager.getName(), "").contains(" " + entity.getName() + " "))
			{
				// Cancel the event and inform the player
				event.setCancelled(true);
				damager.sendMessage(ChatColor.RED + "You can not hurt " + entity.getName());
			}
		}
	}

	public void timeoutGod(Player player)
	{
		// The delay is in ticks, so 5 seconds of protection is 100 ticks.
		this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
		{
			public void run()
			{
				SpawnSafety.this.God.put(player.getName(), false);
				player.sendMessage(ChatColor.RED + "Your spawn protection has worn off!");
			}
		}, this.spawnProtection * 20L);
	}

	public void preventKiller(Player attacker, final Player player)
	{
		// Add the players name to the killer map so we can check it during damage event
		this.Killer.put(attacker.getName(), this.Killer.get(attacker.getName()) + " " + player.getName() + " ");
		attacker.sendMessage(ChatColor.RED + "You must wait " + this.killerProtection + " seconds before you can kill " + player.getName() + " again!");

		// 30 seconds of killer protection is 600 ticks.
		this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
		{
			public void run()
			{
				// Remove the player from the attacker's list
				String temp = SpawnSafety.this.Killer.get(attacker.getName());
				// String.replace removes every copy of " name ", so if the same victim was added
				// twice, the first timer to run clears both.
				temp = temp.replace(" " + player.getName() + " ", "");
				SpawnSafety.this.Killer.put(attacker.getName(), temp);
				attacker.sendMessage(ChatColor.GREEN + "You can now hurt " + player.getName() + " again!");
			}
		}, this.killerProtection * 20L);
	}
}
