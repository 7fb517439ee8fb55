// Stand-in for Bukkit's Player
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public class Player
{
	public Player killer;
	private final String name;

	public Player(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public Player getKiller()
	{
		return this.killer;
	}

	public void sendMessage(String message)
	{
		System.out.println(this.name + " < " + message);
	}

	/**
	 * Prints the effect as a message instead of applying it.
	 */
	public void addPotionEffect(PotionEffect effect)
	{
		this.sendMessage(effect.toString());
	}
}
