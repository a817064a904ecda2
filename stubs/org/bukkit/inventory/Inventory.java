// Bukkit stand-in
package org.bukkit.inventory;

/**
 * Bukkit's Inventory is an interface, not a class.
 */
public class Inventory {
	String title;
	ItemStack[] items;
	public Inventory(int size, String title) { this.title = title; items = new ItemStack[size]; }
	public int getSize() { return items.length; }
	public String getName() { return title; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public String toString() {
		String text = title;
		for (int slot = 0; slot < items.length; slot++) if (items[slot] != null) text += " | " + slot + ": " + items[slot];
		return text;
	}
}
