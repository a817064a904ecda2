package com.obviMex;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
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
			//Keep the root compound's shorts and byte arrays by name
			in.readByte();
			in.readUTF();
			Map<String, Object> tags = new HashMap<String, Object>();
			for (int type; (type = in.readByte()) != 0;) {
				String name = in.readUTF();
				if (type == 2) tags.put(name, in.readShort());
				else if (type == 7) {
					byte[] bytes = new byte[in.readInt()];
					in.readFully(bytes);
					tags.put(name, bytes);
				} else skip(in, type);
			}
			short width = (Short) tags.get("Width"), length = (Short) tags.get("Length");
			byte[] blocks = (byte[]) tags.get("Blocks"), data = (byte[]) tags.get("Data");
			//Blocks run x first, then z, then y
			for (int i = 0; i < blocks.length; i++)
				loc.getWorld().getBlockAt(loc.getBlockX() + i % width, loc.getBlockY() + i / width / length,
						loc.getBlockZ() + i / width % length).setTypeIdAndData(blocks[i] & 0xFF, data[i], false);
		} catch (Exception e) {
			//If the file is missing or broken it will warn you in console
			Bukkit.getServer().getLogger().severe("Could not paste schematic " + fileName + "!");
			e.printStackTrace();
		}
	}

	//Skip one tag's value: lists and compounds tag by tag, the rest by its size
	private static void skip(DataInputStream in, int type) throws IOException {
		if (type == 9) {
			int listType = in.readByte();
			for (int n = in.readInt(); n > 0; n--) skip(in, listType);
		} else if (type == 10) {
			for (int tagType; (tagType = in.readByte()) != 0;) {
				in.readUTF();
				skip(in, tagType);
			}
		} else in.readFully(new byte[type == 7 ? in.readInt() : type == 8 ? in.readUnsignedShort()
				: type == 11 ? in.readInt() * 4 : new int[] { 0, 1, 2, 4, 8, 4, 8 }[type]]);
	}
}
