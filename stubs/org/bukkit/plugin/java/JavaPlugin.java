// Bukkit stand-in
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	PluginDescriptionFile description;
	FileConfiguration config;
	File file;
	public JavaPlugin load(PluginDescriptionFile description) throws IOException {
		this.description = description;
		// The config is read here at load, with file values over the jar's defaults; Bukkit reads
		// it on the first getConfig call.
		config = new FileConfiguration(file = new File(getDataFolder(), "config.yml"), getClass().getResourceAsStream("/config.yml"));
		return this;
	}
	public void onEnable() {}
	public void onDisable() {}
	public PluginDescriptionFile getDescription() { return description; }
	public Logger getLogger() { return Logger.getLogger(description.getName()); }
	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return new File("plugins", description.getName()); }
	public FileConfiguration getConfig() { return config; }
	public Command getCommand(String name) { return description.getCommands().get(name.toLowerCase()); }
	public void saveConfig() {
		getDataFolder().mkdirs();
		try { config.save(file); } catch (IOException e) { getLogger().severe("Could not save config.yml"); }
	}
}
