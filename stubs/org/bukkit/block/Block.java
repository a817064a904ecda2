// Bukkit stand-in
package org.bukkit.block;

public class Block {
	int id;
	byte data;
	/**
	 * applyPhysics is ignored, unlike Bukkit.
	 */
	public void setTypeIdAndData(int type, byte data, boolean applyPhysics) { id = type; this.data = data; }
	public String toString() { return id + ":" + data; }
}
