/*
 * Drives the WoWDuel plug-in end to end through the local org.bukkit classes and checks what it
 * prints. host resets config.yml, installs a fresh Server, queues console lines on System.in, runs
 * Server.main until input ends and returns the output, where messages read "name: text" and
 * windows "name sees ...". Every message logged to the global logger is appended to severe.
 */
package com.SynoNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

import com.obviMex.TUFiles;

public class DuelTest {
	/**
	 * Expected window when A challenges B: its title, then each filled slot, with Decline at slot
	 * 0 and Accept at slot 8.
	 */
	static final String WINDOW = "B sees §aDuel Request: §bA | 0: WOOL:14 §bDecline | 8: WOOL:13 §bAccept\n";
	File config = new File("plugins/WoWDuel/config.yml");
	String severe = "";

	//Output for this config.yml and lines, B 10 blocks from A
	String host(String yml, String... lines) throws Exception {
		config.delete();
		config.getParentFile().mkdirs();
		if (yml != null) Files.write(config.toPath(), yml.getBytes());
		Bukkit.server = new Server();
		// The filter always returns true, so messages are still logged as well as collected.
		Bukkit.server.getLogger().setFilter(record -> (severe += record.getMessage()) != null);
		// A and B join 10 blocks apart on x, so B's squared distance from A is 100.
		System.setIn(new ByteArrayInputStream(("join A 1 2 3\njoin B 11 2 3\n" + String.join("\n", lines)).getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(null);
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
		// F stands one block above B, at squared distance 101 from A; "b" still finds B because
		// players are looked up lower-cased.
		assertEquals("A: §cThe command syntax is /duel playername\nA: §cThey are not in range!\n" + WINDOW
				+ "F: §cThis player has a pending request already. Please wait for it to expire.\n",
				host(null, "join F 11 3 3", "A /duel", "A /duel F", "A /duel Nobody", "A /duel b", "F /duel B"));
		assertEquals("A: §cYou don't have permission to use this command!\n" + WINDOW,
				host("Use Permissions: true", "A /duel B", "A perm duel.challenge", "A /duel B"));
	}

	@Test
	public void acceptCountsDownFrozenThenStarts() throws Exception {
		String countdown = both("§aDuel countdown starting..");
		for (int seconds = 4; seconds > 0; seconds--) countdown += both("§cDuel starts in " + seconds + " seconds");
		// After 99 ticks the countdown has printed but the duel has not begun, so both moves are
		// cancelled; one more tick starts it.
		assertEquals(WINDOW + countdown + "A cannot move\nB cannot move\n" + both("§bThe duel has started!"),
				host(null, "A /duel B", "B click 8", "wait 99", "A move 1 2 4", "B move 1 2 4", "wait 1", "A move 1 2 4", "B move 1 2 4"));
	}

	@Test
	public void declineOrClosingDropsRequest() throws Exception {
		// Clicks on slot 9, past the window, and on empty slot 4 print nothing; after slot 0 and
		// after closing, A's next challenge opens the window again.
		assertEquals(WINDOW + WINDOW + WINDOW, host(null, "A /duel B", "B click 9", "B click 4", "B click 0", "A /duel B", "B close", "A /duel B"));
	}

	@Test
	public void arenaPastedAtChallenger() throws Exception {
		File schematic = new File("plugins/WoWDuel/arena.schematic");
		schematic.delete();
		// With no schematic the paste fails and is logged, yet the duel still starts by tick 100.
		assertTrue(host("Spawn Arena: true", "A /duel B", "B click 8", "wait 100").endsWith(both("§bThe duel has started!")));
		assertEquals("Could not paste schematic arena.schematic!", severe);
		Files.copy(getClass().getResourceAsStream("/arena.schematic"), schematic.toPath());
		// A stands at 1 2 3, so these read back the pasted blocks as id:data.
		assertTrue(host("Spawn Arena: true", "A /duel B", "B click 8", "block 1 2 3", "block 2 2 3", "block 1 3 3", "block 2 3 3")
				.endsWith("1:0\n200:0\n35:14\n0:0\n"));
	}

	@Test
	public void ezSaveWritesOrLogs() throws Exception {
		host(null);
		File saved = new File("plugins/saved.yml");
		saved.delete();
		// A path under the file pom.xml can't be written, so the second save logs instead.
		for (File file : new File[] { saved, new File("pom.xml/x") })
			TUFiles.ezSave(Bukkit.server.getPluginManager().getPlugin("WoWDuel").getConfig(), file);
		assertEquals(config.length(), saved.length());
		assertEquals("Could not save Generation data file!", severe);
	}
}
