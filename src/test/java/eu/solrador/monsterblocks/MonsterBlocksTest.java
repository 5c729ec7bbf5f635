/*
 * Boots the stub server in a temporary folder with only MonsterBlocks, feeds it scripted lines and
 * asserts on what it prints. The static buffer and server are shared with WorldGuardTest, so start
 * must come before run. The world persists across tests, so each test keeps its blocks at its own
 * x.
 */
package eu.solrador.monsterblocks;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Without WorldGuard, on a config.yml that lacks usedItemid and asks for WorldGuard. */
class MonsterBlocksTest {

	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static Server server;
	@TempDir
	static Path folder;

	/**
	 * The config is written first because the server enables its plug-ins inside its constructor.
	 */
	static void start(Path folder, String config, String... plugins) throws Exception {
		Files.createDirectories(folder.resolve("plugins/MonsterBlocks"));
		Files.writeString(folder.resolve("plugins/MonsterBlocks/config.yml"), config);
		System.setOut(new PrintStream(out, true, UTF_8));
		server = new Server(folder.toFile(), List.of(plugins));
		assertTrue(out.toString(UTF_8).contains("[MonsterBlocks] Enabled!"));
	}

	static String run(String... lines) throws Exception {
		// Clears the buffer so the result holds only the output of these lines.
		out.reset();
		for (String line : lines)
			server.run(line);
		return out.toString(UTF_8);
	}

	@BeforeAll
	static void start() throws Exception {
		start(folder, "worldguardSupport: true\n", "MonsterBlocks");
		// The saved defaults give the wand id 374, which the stub maps to GLASS_BOTTLE.
		assertTrue(Files.readString(folder.resolve("plugins/MonsterBlocks/config.yml")).contains("usedItemid: 374"));
		// bare is an op but never takes a wand, so its hand stays empty.
		run("op alice", "op bare", "perm user MonsterblocksCommand.wand", "perm user monsterblocks.use.1",
				"user /mb wand", "alice /mb wand");
	}

	@AfterAll
	static void stop() {
		server.stop();
		assertTrue(out.toString(UTF_8).endsWith("[MonsterBlocks] Disabled!\n"));
	}

	@Test
	void wandGoesToOpsAndHoldersOfTheNodeOnly() throws Exception {
		// This uses contains, since the wand may already carry a name from another test.
		assertTrue(run("alice /mb wand").contains("[alice] §7Here is your Wand!\n  alice holds GLASS_BOTTLE"));
		assertTrue(run("bob /mb wand").contains("[bob] Sorry, but you are not allowed"));
		// Console lines print no holds summary, so empty output means nothing was sent.
		assertEquals("", run("console /mb wand"));
	}

	@Test
	void otherArgumentsShowTheHelp() throws Exception {
		assertTrue(run("bob /monsterblocks").contains("[bob] §7<>-------[§6MonsterBlocks§7]"));
	}

	@Test
	void clicksByHoldersOfTheTypesNodeStepTheDataAroundAndNameTheWand() throws Exception {
		run("block 0 0 0 WOOL 15");
		// Right-click takes data 15 up to 0, and left-click takes it back to 15.
		assertTrue(run("alice right 0 0 0").endsWith("named §a35:0 WOOL; block 35:0 WOOL\n"));
		assertTrue(run("alice left 0 0 0").endsWith("named §a35:15 WOOL; block 35:15 WOOL\n"));
		run("alice right", "block 1 0 0 WOOL 3", "block 1 0 1 STONE 0");
		// The wool keeps data 3 after both clicks.
		assertTrue(run("user right 1 0 0", "bare right 1 0 0").endsWith("bare holds AIR; block 35:3 WOOL\n"));
		assertTrue(run("user right 1 0 1").endsWith("named §a1:1 STONE; block 1:1 STONE\n"));
	}

	@Test
	void breakingIsCancelledOnlyWithTheWandAndTheTypesNode() throws Exception {
		run("block 2 0 0 WOOL 0", "block 2 0 1 WOOL 0", "block 2 0 2 WOOL 0");
		// A cancelled break keeps the block; a removed one reads back as 0:0 AIR.
		assertTrue(run("alice break 2 0 0").endsWith("block 35:0 WOOL\n"));
		assertTrue(run("user break 2 0 1").endsWith("block 0:0 AIR\n"));
		assertTrue(run("bare break 2 0 2").endsWith("block 0:0 AIR\n"));
	}

	@Test
	void lookingNamesTheWandForHoldersOfTheUseNode() throws Exception {
		run("block 3 0 0 WOOL 5");
		// The wool name stays on the wand after alice looks at empty air.
		assertTrue(run("alice look 3 0 0", "alice look 3 0 9").contains("named §a35:5 WOOL; block 0:0 AIR"));
		assertFalse(run("user look 3 0 0").contains("named §a35:5"));
	}
}
