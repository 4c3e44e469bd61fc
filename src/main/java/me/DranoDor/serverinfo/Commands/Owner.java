/*
 * Answers the owner command by reading the owner string list from the plugin config on each call
 * and sending each line, prefixed, to a permitted sender. Because the config is read fresh every
 * time, a change loaded through serverinfo reload shows at once.
 */
package me.DranoDor.serverinfo.Commands;

import java.util.List;

import me.DranoDor.serverinfo.Core.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

/**
 * Command executor for "owner"; it sends the configured "owner" lines to a sender who has
 * serverinfo.owner.
 */
public class Owner implements CommandExecutor {
	private Main plugin;

	public Owner (Main pl)
	{
		this.plugin = pl;
	}
	public Permission owner = new Permission("serverinfo.owner");
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
		String Player1= sender.getName();
		if (cmd.getName().equalsIgnoreCase("owner")){
			if (args.length == 0)
			{
				if(sender.hasPermission(owner))
				{
					List<String> lines = plugin.getConfig().getStringList("owner");
					for (String s : lines)
					{
						// Placeholders are replaced before colour codes are translated, so
						// ampersand codes inside the inserted name are translated too.
						s = s.replace("{player}", Player1);
						s = ChatColor.translateAlternateColorCodes('&', s);
						sender.sendMessage(prefix + " " + s);
					}
				}
				else
				{
					sender.sendMessage(prefix + Player1 + " You do not have permission");
				}
				return true;

			}

			// Any argument makes the command succeed silently, so Bukkit prints no usage text and
			// nothing is sent.
			return true;
		}
		return false;
	}
}
