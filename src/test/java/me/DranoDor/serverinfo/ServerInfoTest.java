/*
 * Runs the ServerInfo plugin end to end and compares the exact text players and the console
 * receive. Each test builds a new Server over a temporary folder and loads the compiled classes.
 * Every print goes into one shared buffer. join, run and console each perform one action and then
 * call take(), which empties the buffer, so each assertion sees only that action's lines.
 * Permission follows operator status, because Player.hasPermission returns Server.isOp, so op must
 * come before the commands or joins that need it.
 */
package me.DranoDor.serverinfo;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loads the built plugin into the stand-in server, as the server would, and reads what players receive. */
public class ServerInfoTest {
	/**
	 * This is the prefix from the bundled config, with & codes already turned into § codes.
	 * anExistingConfigIsKept shows the conversion: a configured '&1Mine' arrives as §1Mine.
	 */
	private static final String PREFIX = "§8[§bServerInfo§8]";

	/**
	 * Each test gets an empty root, so a config.yml written by one test never reaches another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * println on the autoflushing PrintStream pushes each line here at once, so take() never
	 * misses output.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;
	private File config;

	@Before
	public void setUp() {
		config = new File(folder.getRoot(), "plugins/ServerInfo/config.yml");
	}

	private void enable() throws Exception {
		// UTF-8 must match the decoding in take(), or § characters would not compare equal. The
		// constructor also sets Bukkit.server, so the newest Server replaces any earlier one.
		server = new Server(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
		server.loadPlugin(new File("target/classes"));
		// Drops the "[Server] ... enabled" line so that tests start from empty output.
		printed.reset();
	}

	private String join(String name) {
		server.join(name);
		return take();
	}

	private String run(String name, String commandLine) {
		// getPlayerExact returns null until that name has joined, so a player command needs a
		// prior join.
		server.dispatchCommand(server.getPlayerExact(name), commandLine);
		return take();
	}

	private String console(String commandLine) {
		server.dispatchCommand(server.getConsoleSender(), commandLine);
		return take();
	}

	private String take() {
		String lines = printed.toString(StandardCharsets.UTF_8);
		printed.reset();
		return lines;
	}

	private void enableWithOp(String name) throws Exception {
		enable();
		// The op is granted before the join, so that join already has permission. The join's
		// output is discarded here, which makes any later join of the same name a repeat join:
		// laterJoinBroadcastsAndWelcomesBack sees "Welcome back".
		server.op(name);
		join(name);
	}

	@Test
	public void enableWritesTheBundledConfig() throws Exception {
		enable();
		assertEquals(Files.readString(new File("target/classes/config.yml").toPath()), Files.readString(config.toPath()));
	}

	@Test
	public void serverinfoShowsItsLines() throws Exception {
		enableWithOp("Alex");
		assertEquals("[Alex] " + PREFIX + " §7Welcome to the server, §eAlex§7!\n[Alex] " + PREFIX + " §7Type §e/rules §7to read the rules.\n", run("Alex", "serverinfo"));
		assertEquals("[CONSOLE] " + PREFIX + " §7Welcome to the server, §eCONSOLE§7!\n[CONSOLE] " + PREFIX + " §7Type §e/rules §7to read the rules.\n", console("serverinfo"));
	}

	@Test
	public void reloadShowsEditedLines() throws Exception {
		enableWithOp("Alex");
		// Editing the file alone changes nothing. Only the reload on the next line makes the
		// plugin read it again.
		Files.writeString(config.toPath(), "server-info:\n- 'Edited for {player}'\n");
		assertEquals("[Alex] " + PREFIX + " Config Reloaded\n", run("Alex", "serverinfo reload"));
		assertEquals("[Alex] " + PREFIX + " Edited for Alex\n", run("Alex", "serverinfo"));
		Files.writeString(config.toPath(), "server-info:\n- 'Again for {player}'\n");
		assertEquals("[CONSOLE] " + PREFIX + " Config Reloaded\n", console("serverinfo reload"));
		assertEquals("[Alex] " + PREFIX + " Again for Alex\n", run("Alex", "serverinfo"));
	}

	@Test
	public void websiteShowsTheLink() throws Exception {
		enableWithOp("Alex");
		assertEquals("[Alex] " + PREFIX + "  §bwww.example.com\n", run("Alex", "website"));
		assertEquals("[CONSOLE] " + PREFIX + "  §bwww.example.com\n", console("website"));
	}

	@Test
	public void buylinkShowsTheLink() throws Exception {
		enableWithOp("Alex");
		assertEquals("[Alex] " + PREFIX + "  §bstore.example.com\n", run("Alex", "buylink"));
		assertEquals("[CONSOLE] " + PREFIX + "  §bstore.example.com\n", console("buylink"));
	}

	@Test
	public void staffShowsItsLines() throws Exception {
		enableWithOp("Alex");
		assertEquals("[Alex] " + PREFIX + " §aAsk any staff member for help.\n", run("Alex", "staff"));
		assertEquals("[CONSOLE] " + PREFIX + " §aAsk any staff member for help.\n", console("staff"));
	}

	@Test
	public void ownerShowsItsLines() throws Exception {
		enableWithOp("Alex");
		assertEquals("[Alex] " + PREFIX + " §cThe owner is the server admin.\n", run("Alex", "owner"));
		assertEquals("[CONSOLE] " + PREFIX + " §cThe owner is the server admin.\n", console("owner"));
	}

	@Test
	public void rulesShowsItsLines() throws Exception {
		enableWithOp("Alex");
		assertEquals("[Alex] " + PREFIX + " §f1. Be kind to everyone.\n[Alex] " + PREFIX + " §f2. No griefing, Alex.\n", run("Alex", "rules"));
		assertEquals("[CONSOLE] " + PREFIX + " §f1. Be kind to everyone.\n[CONSOLE] " + PREFIX + " §f2. No griefing, CONSOLE.\n", console("rules"));
	}

	@Test
	public void firstJoinBroadcastsToAllThenGreetsThePlayer() throws Exception {
		// Steve joins first, so online keeps Steve ahead of Alex. Alex is already online when the
		// join event fires, so the broadcast reaches Steve, then Alex, and only after that comes
		// Alex's greeting.
		enableWithOp("Steve");
		server.op("Alex");
		assertEquals("[Steve] " + PREFIX + " §eAlex joined for the first time!\n[Alex] " + PREFIX + " §eAlex joined for the first time!\n"
				+ "[Alex] " + PREFIX + " §aWelcome for the first time, Alex!\n", join("Alex"));
	}

	@Test
	public void laterJoinBroadcastsAndWelcomesBack() throws Exception {
		enableWithOp("Alex");
		assertEquals("[Alex] " + PREFIX + " §eAlex joined the server.\n[Alex] " + PREFIX + " §aWelcome back, Alex!\n", join("Alex"));
	}

	@Test
	public void withoutPermissionEachCommandDenies() throws Exception {
		enable();
		join("Alex");
		for (String command : new String[] { "serverinfo", "serverinfo reload", "website", "buylink", "staff", "owner", "rules" }) {
			// The command is the assertion message, so a failure names the command that did not
			// deny.
			assertEquals(command, "[Alex] " + PREFIX + "Alex You do not have permission\n", run("Alex", command));
		}
	}

	@Test
	public void withoutPermissionJoinsSendNothing() throws Exception {
		enableWithOp("Steve");
		// Steve is an op yet gets no broadcast, so the plugin checks the joining player's
		// permission. Both the first join and the repeat join stay silent.
		assertEquals("", join("Alex"));
		assertEquals("", join("Alex"));
	}

	@Test
	public void argumentsOtherThanReloadSendNothing() throws Exception {
		enableWithOp("Alex");
		for (String command : new String[] { "serverinfo what", "staff x", "owner x", "rules x" }) {
			assertEquals(command, "", run("Alex", command));
		}
	}

	@Test
	public void anExistingConfigIsKept() throws Exception {
		// The folder is new, so its parents must be created before writing.
		config.getParentFile().mkdirs();
		Files.writeString(config.toPath(), "prefix: '&1Mine'\nserver-info:\n- 'Own line'\n");
		enableWithOp("Alex");
		assertEquals("prefix: '&1Mine'\nserver-info:\n- 'Own line'\n", Files.readString(config.toPath()));
		// The written prefix replaces the default.
		assertEquals("[Alex] §1Mine Own line\n", run("Alex", "serverinfo"));
	}
}
