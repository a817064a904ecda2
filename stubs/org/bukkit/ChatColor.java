// Bukkit stand-in
package org.bukkit;

public enum ChatColor {
	/**
	 * Bukkit defines many more colours than these three.
	 */
	GREEN, AQUA, RED;
	public String toString() { return "\u00a7" + "abc".charAt(ordinal()); }
}
