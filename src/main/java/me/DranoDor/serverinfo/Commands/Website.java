/*
 * Handles website by sending the configured website-link string, colour-translated and with
 * {player} set to the sender's name, to a holder of serverinfo.website; others get a denial line.
 */
package me.DranoDor.serverinfo.Commands;

import me.DranoDor.serverinfo.Core.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Website implements CommandExecutor {
	private Main plugin;

	public Website (Main pl)
	{
		this.plugin = pl;
	}
	public Permission Website = new Permission("serverinfo.website");

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = ChatColor.translateAlternateColorCodes('&', plugin
				.getConfig().getString("prefix"));
		String Player1 = sender.getName();
		String website = ChatColor.translateAlternateColorCodes('&', plugin
				.getConfig().getString("website-link"));
		// The message is built before the command name and permission are checked, so the config
		// is read even for denied senders.
		website = website.replace("{player}",Player1);

		if (cmd.getName().equalsIgnoreCase("website")){
				if(sender.hasPermission(Website))
				{
					// Two spaces separate prefix and link here.
					sender.sendMessage(prefix + "  " + website);
				}
				else
				{
					sender.sendMessage(prefix + Player1 + " You do not have permission");
				}
			return true;
		}

		return false;	
	}

}
