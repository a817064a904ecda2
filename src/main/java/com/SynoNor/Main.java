package com.SynoNor;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	//Variables
	public static HashMap<Player, List<String>> playerBlocksBroken =
			new HashMap<Player,List<String>>();
	//onEnable
	public void onEnable(){
		//Gather and store variables from files
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		//Startup Msg
		logger.info(pdfFile.getName() + " has been enabled (V."
				+ pdfFile.getVersion() + ")");
		//Config
		getConfig().options().copyDefaults(true);
		saveConfig();
		//Register the events
		registerEvents();
		//Register commands
		this.getCommand("Duel").setExecutor(new DuelCommand());
		
	}//onEnable end

	//onDisable
	public void onDisable(){
		//Gather and store variables from files
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		//Disable msg
		logger.info(pdfFile.getName() + " has been disabled (V."
				+ pdfFile.getVersion() + ")");
	}//onDisable end
	
	//Event register
	public void registerEvents() {
		PluginManager pm = this.getServer().getPluginManager();
		// This is a separate instance from the command executor and shares state with it only
		// through static fields.
		pm.registerEvents(new DuelCommand(), this);
	}
	
}
