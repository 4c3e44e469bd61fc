// Stand-in for the Minecraft server's Bukkit API: an online player; the lines it receives are
// printed by the server as "[NAME] text".
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Player implements CommandSender {
	private final String name;
	private final boolean playedBefore;
	private final Server server;
	private final PrintStream out;

	public Player(String name, boolean playedBefore, Server server, PrintStream out) {
		this.name = name;
		this.playedBefore = playedBefore;
		this.server = server;
		this.out = out;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	@Override
	public String getName() {
		return name;
	}

	/** A permission's default is operators only. */
	@Override
	public boolean hasPermission(Permission permission) {
		return server.isOp(name);
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}
}
