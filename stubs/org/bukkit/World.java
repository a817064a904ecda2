// Bukkit stand-in: keeps the blocks that are set
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	Map<String, Block> blocks = new HashMap<String, Block>();
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block());
	}
}
