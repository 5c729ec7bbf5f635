/*
 * Checks, with a WorldGuard region file, that inside a region only its members change blocks with
 * the wand.
 */
package eu.solrador.monsterblocks;

import static eu.solrador.monsterblocks.MonsterBlocksTest.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldGuardTest {

	@Test
	void onlyMembersChangeBlocksInARegion(@TempDir Path folder) throws Exception {
		Files.createDirectories(folder.resolve("plugins/WorldGuard"));
		Files.writeString(folder.resolve("plugins/WorldGuard/regions.yml"), "spawn: {min: [0, 0, 0], max: [5, 5, 5], members: [alice]}");
		// Passing no plug-in names makes the stub load every plug-in it finds.
		start(folder, "usedItemid: 280\nworldguardSupport: true\n");
		run("op alice", "op bob", "block 1 1 1 WOOL 0", "alice /mb wand", "bob /mb wand");
		assertTrue(run("alice right 1 1 1").endsWith("alice holds STICK named §a35:1 WOOL; block 35:1 WOOL\n"));
		// bob is an op but not a member, so the data stays 1 and his stick stays unnamed.
		assertTrue(run("bob right 1 1 1").endsWith("bob holds STICK; block 35:1 WOOL\n"));
	}
}
