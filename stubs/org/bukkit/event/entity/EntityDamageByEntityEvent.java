// Stand-in for Bukkit's EntityDamageByEntityEvent
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageByEntityEvent extends EntityDamageEvent
{
	private final Player damager;

	public EntityDamageByEntityEvent(Player damager, Player entity)
	{
		super(entity);
		this.damager = damager;
	}

	/**
	 * Returns a Player here; Bukkit's returns any Entity.
	 */
	public Player getDamager()
	{
		return this.damager;
	}
}
