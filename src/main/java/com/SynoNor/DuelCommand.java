/*
 * Runs a duel flow for a Bukkit plugin: /duel shows a nearby player a two-button challenge window,
 * and a click in it either drops the request or starts a frozen five-second countdown that ends in
 * a duel. Three static collections hold the shared state: pending requests keyed by the challenged
 * player, frozen players whose moves are cancelled, and dueling pairs stored in both directions.
 * onCommand hands off to duelRequest, which opens the window. onInvClick handles the answer,
 * onClose discards the request when the window closes, and timedMessages sends the countdown text
 * while the start task waits.
 */
package com.SynoNor;

import com.obviMex.Schematic;
import com.obviMex.TUMaths;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;

/**
 * The collections are static, so every instance built shares one set of requests, frozen players
 * and duels, whichever instance handles the command or event.
 */
public class DuelCommand implements CommandExecutor, Listener {

	//Variables
	public static HashMap<Player,Player> playerDuelRequest = new HashMap<Player,Player>();
	/**
	 * Each duel is put in twice, once per direction, so either fighter can look up the other;
	 * playerDuelRequest above maps a challenged player to their challenger.
	 */
	public static HashMap<Player,Player> playersDueling = new HashMap<Player,Player>();
	/**
	 * A list, so a player added twice needs two removals before moving again.
	 */
	public static ArrayList<Player> frozenPlayers = new ArrayList<Player>();
	/**
	 * Config values are read once when the object is built, so the WoWDuel plugin must already be
	 * loaded and later config edits are not seen here.
	 */
	public int distance = Bukkit.getServer().getPluginManager()
			.getPlugin("WoWDuel").getConfig().getInt("Duel Distance");
	public boolean spawnArena = Bukkit.getServer().getPluginManager()
			.getPlugin("WoWDuel").getConfig().getBoolean("Spawn Arena");
	public boolean usePermissions = Bukkit.getServer().getPluginManager()
			.getPlugin("WoWDuel").getConfig().getBoolean("Use Permissions");
	String schemFile= Bukkit.getServer().getPluginManager()
			.getPlugin("WoWDuel").getConfig().getString("Schematic Name");
	
	/**
	 * Always returns true, so Bukkit never prints usage text; non-player senders get no reply at
	 * all.
	 */
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// Command Check
		if (sender instanceof Player) {
			final Player player = (Player) sender;
			if (args.length == 1) {
				// With permissions turned off, any player may challenge.
				if (usePermissions) {
					if (player.hasPermission("duel.challenge")) {
						duelRequest(player, args);
					}else{player.sendMessage(ChatColor.RED+
							"You don't have permission to use this command!");}
				}else {
					duelRequest(player, args);
				}
			} else {
				player.sendMessage(ChatColor.RED+
						"The command syntax is /duel playername");
			}
		}
		return true;
	}
	/**
	 * An unknown name does nothing, and a target who already has a pending challenge keeps it
	 * while the new challenger is told to wait.
	 */
	public void duelRequest(Player player, String[] args){
		//Check if player exists
		if(Bukkit.getServer().getPlayer(args[0]) != null){
			// The range check compares squared distance with the config value, so a setting of 100
			// allows players up to 10 blocks apart.
			Player targetPlayer = Bukkit.getServer().getPlayer(args[0]);
			//Check if they are in correct distance
			if (player.getLocation().distanceSquared(targetPlayer.getLocation())<= distance){
				if(!playerDuelRequest.containsKey(targetPlayer)){
					//Put them in a request hashmap
					playerDuelRequest.put(targetPlayer, player);
					//Create a GUI
					Inventory duelInv = Bukkit.createInventory(null, 9,
							ChatColor.GREEN+"Duel Request: "+ChatColor.AQUA
							+player.getName());
					//Give decline
					duelInv.setItem(0, TUMaths.createItemValue(Material.WOOL,
							ChatColor.AQUA + "Decline", null, 14));
					//Give accept
					duelInv.setItem(8, TUMaths.createItemValue(Material.WOOL,
							ChatColor.AQUA + "Accept", null, 13));
					//open inv
					targetPlayer.openInventory(duelInv);
				}else{player.sendMessage(ChatColor.RED+
						"This player has a pending request already. " +
						"Please wait for it to expire.");}//Let them know they
				//have a request already
			}else{player.sendMessage(ChatColor.RED+"They are not in range!");}
		}
	}//end request
	//Filter the event for an inv click
	@EventHandler
	public void onInvClick(InventoryClickEvent event){
		if(event.getWhoClicked()instanceof Player){
			// Raw slots below 9 are the nine-slot window itself, so clicks in the clicker's own
			// inventory are ignored.
			final Player targetplayer = (Player) event.getWhoClicked();
			//Then filter for this inv
					if(event.getInventory().getName().contains("Duel Request")){
						//Cancel the event so they don't take
						event.setCancelled(true);
						//Check if they have a request
						if(playerDuelRequest.containsKey(targetplayer)){
							//Store challenger
							final Player player = playerDuelRequest.get(targetplayer);
							//Check accept or decline
							if(event.getRawSlot()<9&&event.getCurrentItem()!=null&&
									!event.getCurrentItem().getType().equals(
											Material.AIR)){
							// Closing the window fires onClose, which removes the target's
							// request, but the challenger is already held in player, so the
							// countdown still has both players.
							targetplayer.closeInventory();
							// The button is picked by display name, so only an item whose name
							// contains Accept or Decline has any effect.
							if (event.getCurrentItem()
									.getItemMeta()
									.getDisplayName()
									.contains("Accept")) {
								// Both stay frozen for 100 ticks, about five seconds at 20 ticks a
								// second, while timedMessages counts down at ticks 20, 40, 60 and
								// 80.
								frozenPlayers.add(targetplayer);
								frozenPlayers.add(player);
								targetplayer.sendMessage(ChatColor.GREEN + 
										"Duel countdown starting..");
								player.sendMessage(ChatColor.GREEN + 
										"Duel countdown starting..");
								timedMessages(targetplayer,player);
								// The arena is pasted at the challenger's spot from the configured
								// name plus ".schematic".
								if (spawnArena) Schematic.paste(schemFile+
										".schematic", player.getLocation());
								Bukkit.getServer().getScheduler()
										.scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("WoWDuel"), new Runnable() {
													public void run() {
														//Add to dueling HM
														playersDueling.put(targetplayer,player);
														playersDueling.put(player,targetplayer);
														
														//Notify both players
														targetplayer.sendMessage(ChatColor.AQUA
																+ "The duel has started!");
														player.sendMessage(ChatColor.AQUA
																+ "The duel has started!");
														
														//Unfreeze both players
														frozenPlayers.remove(targetplayer);
														frozenPlayers.remove(player);
														//Remove from request HM
														playerDuelRequest.remove(player, targetplayer);
														// Two-argument remove deletes an entry only if that
														// key still maps to that exact player.
														playerDuelRequest.remove(targetplayer, player);
													}
												}, 100L
												);
							}else if (event.getCurrentItem()
									.getItemMeta()
									.getDisplayName()
									.contains("Decline")) {
								// The challenger is not told of a decline.
								playerDuelRequest.remove(targetplayer);
							}
						}
					}
				}
		}
	}
	//Freezing the players when countdown	
	@EventHandler
	public void onMove(PlayerMoveEvent event){
		// Cancelling the move keeps a frozen player in place until the start task removes them.
		if(frozenPlayers.contains(event.getPlayer())){
			event.setCancelled(true);
		}
	}
	//Closing the inv to delete the request
	@EventHandler
	public void onClose(InventoryCloseEvent event){
		// A player with no request makes this remove a no-op.
		if(event.getInventory().getName().contains("Duel Request"))
				playerDuelRequest.remove(event.getPlayer());
	}
	/**
	 * Schedules four one-shot tasks 20 ticks apart on the main thread, each telling both players
	 * the seconds left; the duel start at tick 100 comes after the last.
	 */
	public void timedMessages(final Player player, final Player opponent){
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("WoWDuel"), new Runnable() {
			
			@Override
			public void run() {
				player.sendMessage(ChatColor.RED+"Duel starts in 4 seconds");
				opponent.sendMessage(ChatColor.RED+"Duel starts in 4 seconds");
			}
		}, 20L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("WoWDuel"), new Runnable() {
			
			@Override
			public void run() {
				player.sendMessage(ChatColor.RED+"Duel starts in 3 seconds");
				opponent.sendMessage(ChatColor.RED+"Duel starts in 3 seconds");
			}
		}, 40L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("WoWDuel"), new Runnable() {
			
			@Override
			public void run() {
				player.sendMessage(ChatColor.RED+"Duel starts in 2 seconds");
				opponent.sendMessage(ChatColor.RED+"Duel starts in 2 seconds");
			}
		}, 60L);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("WoWDuel"), new Runnable() {
			
			@Override
			public void run() {
				player.sendMessage(ChatColor.RED+"Duel starts in 1 seconds");
				opponent.sendMessage(ChatColor.RED+"Duel starts in 1 seconds");
			}
		}, 80L);
	}
	
}
