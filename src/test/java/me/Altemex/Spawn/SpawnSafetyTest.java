/*
 * Runs the plug-in end to end through the stub server, feeding scripted player lines on standard
 * input and comparing everything printed, followed by the config file left behind, with one
 * expected string.
 */
package me.Altemex.Spawn;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Test;

public class SpawnSafetyTest
{
	// Runs the server on typed lines: gives what it prints, then config.yml
	private String run(String settings, String lines) throws Exception
	{
		Path config = Paths.get("target/plugins/SpawnSafety/config.yml");
		Files.createDirectories(config.getParent());
		Files.write(config, settings.getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Server.main reads until this stream ends, so run returns once every line is handled.
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		try
		{
			Server.main(new String[] {"target/plugins"});
		}
		finally
		{
			System.setOut(console);
		}
		return out.toString("UTF-8") + new String(Files.readAllBytes(config));
	}

	@Test
	public void spawnProtection() throws Exception
	{
		// SpawnProtection 1: after respawn Alex can neither be hurt nor hurt Bo (in "hurt Alex Bo"
		// Alex is the damager), and wait 2 outlasts the one second so the last hurt lands; the two
		// absent keys come back filled in as 30 and 8.
		assertEquals("Alex is hurt\n"
			+ "Alex < \u00A7aYou are invincible for 1 Seconds!\n"
			+ "Alex < REGENERATION 1 for 20 ticks\n"
			+ "Alex is not hurt\n"
			+ "Bo is not hurt\n"
			+ "Alex < \u00A7cYour spawn protection has worn off!\n"
			+ "Alex is hurt\n"
			+ "{SpawnProtection: 1, KillerProtection: 30, DeathNumber: 8}\n",
			this.run("SpawnProtection: 1\n", "join Alex\njoin Bo\nhurt Alex\nrespawn Alex\nhurt Alex\nhurt Alex Bo\nwait 2\nhurt Alex\n"));
	}

	@Test
	public void killerProtection() throws Exception
	{
		// Bo's second kill of Alex reaches DeathNumber 2 and blocks Bo's hits on Alex, not Alex's
		// on Bo, for one second; Cy's single kill of Dan blocks nothing.
		assertEquals("Alex is hurt\n"
			+ "Bo < \u00A7cYou must wait 1 seconds before you can kill Alex again!\n"
			+ "Bo < \u00A7cYou can not hurt Alex\n"
			+ "Alex is not hurt\n"
			+ "Bo is hurt\n"
			+ "Bo < \u00A7aYou can now hurt Alex again!\n"
			+ "Alex is hurt\n"
			+ "Dan is hurt\n"
			+ "{DeathNumber: 2, KillerProtection: 1, SpawnProtection: 5}\n",
			this.run("DeathNumber: 2\nKillerProtection: 1\n", "join Alex\njoin Bo\nkill Alex\nkill Bo Alex\nhurt Bo Alex\nkill Bo Alex\nhurt Bo Alex\nhurt Alex Bo\nwait 2\nhurt Bo Alex\nkill Cy Dan\nhurt Cy Dan\n"));
	}
}
