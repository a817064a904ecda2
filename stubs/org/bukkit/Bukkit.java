// Bukkit stand-in
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit {
	public static Server server = new Server();
	public static Server getServer() { return server; }
	/**
	 * The holder is ignored; Bukkit keeps it.
	 */
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
}
