// Bukkit stand-in
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent {
	Player player;
	Inventory inventory;
	/**
	 * Bukkit builds this event from an InventoryView.
	 */
	public InventoryCloseEvent(Player player, Inventory inventory) { this.player = player; this.inventory = inventory; }
	public Player getPlayer() { return player; }
	public Inventory getInventory() { return inventory; }
}
