// Stand-in for Bukkit's ChatColor
package org.bukkit;

public class ChatColor
{
	public static final String GREEN = "\u00A7a";
	public static final String RED = "\u00A7c";
}
