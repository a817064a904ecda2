// Bukkit stand-in
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	Player who;
	Inventory inventory;
	ItemStack current;
	public InventoryClickEvent(Player who, Inventory inventory, int slot) { this.who = who; this.inventory = inventory; current = inventory.getItem(slot); }
	public Player getWhoClicked() { return who; }
	public Inventory getInventory() { return inventory; }
	public ItemStack getCurrentItem() { return current; }
	public void setCancelled(boolean cancel) {}
}
