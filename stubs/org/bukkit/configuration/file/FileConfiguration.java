// Stand-in for Bukkit's FileConfiguration
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Path file;
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public FileConfiguration(Path file) throws IOException
	{
		this.file = file;
		if(Files.exists(file))
		{
			Map<String, Object> read = new Yaml().load(new String(Files.readAllBytes(file)));
			if(read != null)
			{
				this.values.putAll(read);
			}
		}
	}

	/**
	 * Only top-level keys are found here, while Bukkit also resolves dotted paths such as a.b
	 * through nested sections.
	 */
	public boolean contains(String path)
	{
		return this.values.containsKey(path);
	}

	public void set(String path, Object value)
	{
		this.values.put(path, value);
	}

	// 0 where the setting is no number, as in Bukkit
	public int getInt(String path)
	{
		Object value = this.values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void save()
	{
		try
		{
			Files.createDirectories(this.file.getParent());
			Files.write(this.file, new Yaml().dump(this.values).getBytes());
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
