// Stand-in for the Minecraft server's Bukkit API: a permission node; its default is operators only.
package org.bukkit.permissions;

public class Permission {
	private final String name;

	public Permission(String name) {
		this.name = name;
	}
}
