// Bukkit stand-in
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	Material type;
	short durability;
	ItemMeta meta = new ItemMeta();
	/**
	 * The amount is dropped, unlike Bukkit.
	 */
	public ItemStack(Material type, int amount, short durability) { this.type = type; this.durability = durability; }
	public Material getType() { return type; }
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public String toString() { return type + ":" + durability + " " + meta.getDisplayName(); }
}
