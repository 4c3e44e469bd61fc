/*
 * Handles buylink by sending the sender one configured buy-link line, gated by serverinfo.buylink,
 * with the prefix in front and any {player} placeholder filled from the sender's name.
 */
package me.DranoDor.serverinfo.Commands;

import me.DranoDor.serverinfo.Core.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class RankLink implements CommandExecutor {
	private Main plugin;

	public RankLink (Main pl)
	{
		this.plugin = pl;
	}
	public Permission Rank = new Permission("serverinfo.buylink");

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = ChatColor.translateAlternateColorCodes('&', plugin
				.getConfig().getString("prefix"));
		
		String Player1 = sender.getName();
		String website = ChatColor.translateAlternateColorCodes('&', plugin
				.getConfig().getString("buy-link"));
		// Colour codes are translated before the name is inserted, so codes inside a player name
		// stay literal; the link is built even when permission is later denied.
		website = website.replace("{player}",Player1);

		if (cmd.getName().equalsIgnoreCase("Buylink")){
				if(sender.hasPermission(Rank))
				{
				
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
