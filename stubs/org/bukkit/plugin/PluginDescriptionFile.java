// Bukkit stand-in
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	Map<String, Object> yml;
	Map<String, Command> commands = new HashMap<String, Command>();
	public PluginDescriptionFile(InputStream in) {
		yml = new Yaml().load(in);
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new Command());
	}
	public String getName() { return (String) yml.get("name"); }
	public String getVersion() { return (String) yml.get("version"); }
	/**
	 * Gives Command objects; Bukkit maps each name to its settings.
	 */
	public Map<String, Command> getCommands() { return commands; }
}
