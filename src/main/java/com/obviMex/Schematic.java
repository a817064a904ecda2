/*
 * Places the blocks of a gzip-compressed NBT schematic from the WoWDuel data folder, with the
 * given location as the lowest corner. paste keeps the root compound's top-level tags as raw
 * payload bytes, and read supplies each payload and steps past lists and compounds. Width, Length,
 * Blocks and Data then drive the placement. Any exception, such as a missing file or tag, is
 * logged as severe.
 */
package com.obviMex;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Schematic {

	//Paste a schematic file from the plug-in's folder at a location
	public static void paste(String fileName, Location loc){
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(new File(Bukkit.getServer()
				.getPluginManager().getPlugin("WoWDuel").getDataFolder(), fileName))))) {
			//Keep the root compound's tags by name
			in.readByte();
			in.readUTF();
			Map<String, byte[]> tags = new HashMap<String, byte[]>();
			// Each entry is a type byte, a UTF name, then the payload; a later duplicate name
			// overwrites the earlier one.
			for (int type; (type = in.readByte()) != 0;) tags.put(in.readUTF(), read(in, type));
			short width = ByteBuffer.wrap(tags.get("Width")).getShort(), length = ByteBuffer.wrap(tags.get("Length")).getShort();
			byte[] blocks = tags.get("Blocks"), data = tags.get("Data");
			//Blocks run x first, then z, then y
			for (int i = 0; i < blocks.length; i++)
				loc.getWorld().getBlockAt(loc.getBlockX() + i % width, loc.getBlockY() + i / width / length,
						loc.getBlockZ() + i / width % length).setTypeIdAndData(blocks[i] & 0xFF, data[i], false);
		} catch (Exception e) {
			Bukkit.getServer().getLogger().severe("Could not paste schematic " + fileName + "!");
		}
	}

	//Read a tag's value as bytes, and lists and compounds past
	private static byte[] read(DataInputStream in, int type) throws IOException {
		byte[] bytes = {};
		if (type == 9) {
			int listType = in.readByte();
			for (int n = in.readInt(); n > 0; n--) read(in, listType);
		} else if (type == 10) {
			for (int tagType; (tagType = in.readByte()) != 0;) {
				in.readUTF();
				read(in, tagType);
			}
		} else in.readFully(bytes = new byte[type == 7 ? in.readInt() : type == 8 ? in.readUnsignedShort()
				: type == 11 ? in.readInt() * 4 : new int[] { 0, 1, 2, 4, 8, 4, 8 }[type]]);
		return bytes;
	}
}
