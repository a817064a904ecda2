// Bukkit stand-in
package org.bukkit.block;

public class Block {
	int id;
	byte data;
	public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) { id = type; this.data = data; return true; }
	public String toString() { return id + ":" + data; }
}
