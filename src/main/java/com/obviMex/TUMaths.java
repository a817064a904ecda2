package com.obviMex;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TUMaths {

	//Create one item with a data value, a name and a lore
	public static ItemStack createItemValue(Material material, String name, List<String> lore, int value){
		ItemStack item = new ItemStack(material, 1, (short) value);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
