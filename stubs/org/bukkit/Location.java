// Bukkit stand-in
package org.bukkit;

public class Location {
	int x, y, z;
	public Location(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public Server getWorld() { return Bukkit.getServer(); }
	public int getBlockX() { return x; }
	public int getBlockY() { return y; }
	public int getBlockZ() { return z; }
	/**
	 * No world check; Bukkit throws for different worlds.
	 */
	public double distanceSquared(Location o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
}
