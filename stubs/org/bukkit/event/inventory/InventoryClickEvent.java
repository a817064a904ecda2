// Bukkit stand-in
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	Player who;
	Inventory inventory;
	int slot;
	public InventoryClickEvent(Player who, Inventory inventory, int slot) { this.who = who; this.inventory = inventory; this.slot = slot; }
	public int getRawSlot() { return slot; }
	public Player getWhoClicked() { return who; }
	public Inventory getInventory() { return inventory; }
	//Slots past the window are the player's own, holding plain wool
	public ItemStack getCurrentItem() { return slot < inventory.getSize() ? inventory.getItem(slot) : new ItemStack(Material.WOOL, 1, (short) 0); }
	/**
	 * Ignored, so cancelling changes nothing, unlike Bukkit.
	 */
	public void setCancelled(boolean cancel) {}
}
