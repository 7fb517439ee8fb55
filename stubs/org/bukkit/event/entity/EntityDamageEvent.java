// Stand-in for Bukkit's EntityDamageEvent
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageEvent
{
	private final Player entity;
	private boolean cancelled;

	/**
	 * Takes no damage cause or amount, unlike Bukkit's.
	 */
	public EntityDamageEvent(Player entity)
	{
		this.entity = entity;
	}

	public Player getEntity()
	{
		return this.entity;
	}

	public boolean isCancelled()
	{
		return this.cancelled;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
