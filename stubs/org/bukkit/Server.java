// Bukkit stand-in: the server, its one world, its scheduler and console
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	Map<String, Block> blocks = new HashMap<String, Block>();
	public Map<String, Player> players = new HashMap<String, Player>();
	PluginManager pluginManager = new PluginManager();
	Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	long tick;
	public PluginManager getPluginManager() { return pluginManager; }
	public Server getScheduler() { return this; }
	/**
	 * Returns no task id, unlike Bukkit; rescheduling the same task replaces its tick.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, tick + delay); }
	//Runs each task once when its tick comes
	public void advance(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			for (Runnable task : tasks.keySet().toArray(new Runnable[0])) if (tasks.remove(task, tick)) task.run();
		}
	}
	public Logger getLogger() { return Logger.getGlobal(); }
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block()); }
	public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
	static int n(String[] w, int i) { return Integer.parseInt(w[i]); }
	static Location at(String[] w) { return new Location(n(w, 2), n(w, 3), n(w, 4)); }
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.getServer();
		JavaPlugin plugin = server.pluginManager.loadPlugin();
		plugin.onEnable();
		// A console loop that Bukkit's Server lacks: a known player's name first selects that
		// player, and the second word is the action.
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) try {
			String[] w = in.nextLine().split(" ");
			Player player = server.getPlayer(w[0]);
			switch (player == null ? w[0] : w[1]) {
			case "join": new Player(w[1], at(w)); break;
			case "wait": server.advance(n(w, 1)); break;
			case "block": System.out.println(server.getBlockAt(n(w, 1), n(w, 2), n(w, 3))); break;
			case "click": server.pluginManager.callEvent(new InventoryClickEvent(player, player.open, n(w, 2))); break;
			case "close": player.closeInventory(); break;
			case "perm": player.permissions.add(w[2]); break;
			case "move": PlayerMoveEvent move = new PlayerMoveEvent(player);
				server.pluginManager.callEvent(move);
				if (move.cancelled) System.out.println(w[0] + " cannot move");
				else player.location = at(w);
				break;
			default: Command command = plugin.getCommand(w[1].substring(1));
				if (!command.getExecutor().onCommand(player, command, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length))) player.sendMessage(w[1]);
			}
		} catch (RuntimeException e) { System.out.println(e); }
		plugin.onDisable();
	}
}
