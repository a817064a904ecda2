package com.SynoNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

import com.obviMex.TUFiles;

public class DuelTest {
	static final String WINDOW = "B sees §aDuel Request: §bA | 0: WOOL:14 §bDecline | 8: WOOL:13 §bAccept\n";
	File config = new File("plugins/WoWDuel/config.yml");
	List<String> severe = new ArrayList<String>();

	//Starts the server over this config.yml and these console lines, B 10 blocks from A, and returns what it printed
	String host(String yml, String... lines) throws Exception {
		config.delete();
		config.getParentFile().mkdirs();
		if (yml != null) Files.write(config.toPath(), yml.getBytes());
		Bukkit.server = new Server();
		Bukkit.server.getLogger().setFilter(record -> severe.add(record.getMessage()));
		System.setIn(new ByteArrayInputStream(("join A 3 64 -2\njoin B 13 64 -2\n" + String.join("\n", lines)).getBytes()));
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try { Server.main(null); } finally { System.setOut(console); }
		return out.toString("UTF-8");
	}

	String both(String message) { return "B: " + message + "\nA: " + message + "\n"; }

	@Test
	public void enablingWritesDefaults() throws Exception {
		host(null);
		assertEquals("Duel Distance: 100\nSpawn Arena: false\nUse Permissions: false\nSchematic Name: arena\n",
				new String(Files.readAllBytes(config.toPath())));
	}

	@Test
	public void challengeOpensWindowOrIsRefused() throws Exception {
		assertEquals("A: §cThe command syntax is /duel playername\nA: §cThey are not in range!\n" + WINDOW
				+ "C: §cThis player has a pending request already. Please wait for it to expire.\n",
				host(null, "join C 13 64 0", "join F 13 65 -2", "A /duel", "A /duel F", "A /duel Nobody", "A /duel b", "C /duel B"));
		assertEquals("A: §cYou don't have permission to use this command!\n" + WINDOW,
				host("Use Permissions: true", "A /duel B", "A perm duel.challenge", "A /duel B"));
	}

	@Test
	public void acceptCountsDownFrozenThenStarts() throws Exception {
		String countdown = both("§aDuel countdown starting..");
		for (int seconds = 4; seconds > 0; seconds--) countdown += both("§cDuel starts in " + seconds + " seconds");
		assertEquals(WINDOW + countdown + "A cannot move\nB cannot move\n" + both("§bThe duel has started!"),
				host(null, "A /duel B", "B click 8", "wait 99", "A move 4 64 -2", "B move 4 64 -2", "wait 1", "A move 4 64 -2", "B move 4 64 -2"));
	}

	@Test
	public void declineOrClosingDropsRequest() throws Exception {
		assertEquals(WINDOW + WINDOW + WINDOW, host(null, "A /duel B", "B click 4", "B click 0", "A /duel B", "B close", "A /duel B"));
	}

	@Test
	public void arenaPastedAtChallenger() throws Exception {
		File schematic = new File("plugins/WoWDuel/arena.schematic");
		schematic.delete();
		assertTrue(host("Spawn Arena: true", "A /duel B", "B click 8", "wait 100").endsWith(both("§bThe duel has started!")));
		assertEquals("[Could not paste schematic arena.schematic!]", severe.toString());
		Files.copy(getClass().getResourceAsStream("/arena.schematic"), schematic.toPath());
		Server.world.getBlockAt(4, 65, -2).setTypeIdAndData(5, (byte) 0, false);
		assertTrue(host("Spawn Arena: true", "A /duel B", "B click 8", "block 3 64 -2", "block 4 64 -2", "block 3 65 -2", "block 4 65 -2")
				.endsWith("1:0\n200:0\n35:14\n0:0\n"));
	}

	@Test
	public void ezSaveWritesOrLogs() throws Exception {
		host(null);
		File saved = new File("plugins/saved.yml");
		TUFiles.ezSave(Bukkit.server.getPluginManager().getPlugin("WoWDuel").getConfig(), saved);
		assertEquals(config.length(), saved.length());
		TUFiles.ezSave(Bukkit.server.getPluginManager().getPlugin("WoWDuel").getConfig(), new File("pom.xml/saved.yml"));
		assertEquals("[Could not save Generation data file!]", severe.toString());
	}
}
