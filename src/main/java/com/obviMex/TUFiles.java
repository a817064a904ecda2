package com.obviMex;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public class TUFiles {

	//Save files function
	public static void ezSave(FileConfiguration generationData, File generationFile){
		try {
			generationData.save(generationFile);
		} catch (IOException e) {
			//If there was an error it will warn you in console
			Bukkit.getServer().getLogger().severe("Could not save Generation data file!");
			e.printStackTrace();
		}
	}
	}
