// Bukkit stand-in: config.yml over the jar's defaults, always copied
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> values;
	public FileConfiguration(File file, InputStream defaults) throws IOException {
		values = new Yaml().load(defaults);
		if (file.exists()) values.putAll(new Yaml().load(Files.newInputStream(file.toPath())));
	}
	public int getInt(String path) { return (Integer) values.get(path); }
	public boolean getBoolean(String path) { return (Boolean) values.get(path); }
	public String getString(String path) { return (String) values.get(path); }
	public FileConfiguration options() { return this; }
	/**
	 * Does nothing, as defaults always stay in values; in Bukkit this sets whether they are saved.
	 */
	public void copyDefaults(boolean copy) {}
	public void save(File file) throws IOException {
		Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes());
	}
}
