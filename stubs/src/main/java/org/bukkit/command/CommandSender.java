// Stand-in for the Minecraft server's Bukkit API: who types a command.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(Permission permission);
}
