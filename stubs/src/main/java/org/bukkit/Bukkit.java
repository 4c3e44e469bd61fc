// Stand-in for the Minecraft server's Bukkit API: the static way to the running server.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
