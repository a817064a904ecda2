// Bukkit stand-in
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	String name;
	public Inventory open;
	public Location location;
	public List<String> permissions = new ArrayList<String>();
	public Player(String name, Location location) { this.name = name; this.location = location; Bukkit.getServer().players.put(name.toLowerCase(), this); }
	public String getName() { return name; }
	public Location getLocation() { return location; }
	/**
	 * Only permissions added here count; Bukkit also weighs op status and permission defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println(name + ": " + message); }
	public void openInventory(Inventory inventory) { open = inventory; System.out.println(name + " sees " + inventory); }
	public void closeInventory() {
		if (open != null) Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, open));
		open = null;
	}
}
