// Bukkit stand-in
package org.bukkit.command;

/**
 * Bukkit puts setExecutor on PluginCommand instead.
 */
public class Command {
	CommandExecutor executor;
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public CommandExecutor getExecutor() { return executor; }
}
