/*
 * Handles serverinfo in two forms: with no arguments it sends the server-info config lines to
 * holders of serverinfo.serverinfo, and with reload as the first argument it reloads the config
 * for holders of serverinfo.reload. Since every executor reads getConfig on each call, a reload
 * changes their output without a restart.
 */
package me.DranoDor.serverinfo.Commands;

import java.util.List;

import me.DranoDor.serverinfo.Core.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class ServerInfo implements CommandExecutor {

	private Main plugin;

	public ServerInfo (Main pl)
	{
		this.plugin = pl;
	}
	public Permission serverinfo = new Permission("serverinfo.serverinfo");
	public Permission reload = new Permission("serverinfo.reload");

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
		String Player1= sender.getName();
		

		if (cmd.getName().equalsIgnoreCase("serverinfo")){

			if (args.length == 0)
			{
				if(sender.hasPermission(serverinfo))
				{
					List<String> lines = plugin.getConfig().getStringList("server-info");
					for (String s : lines)
					{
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
			
		    // Only the first argument is checked; anything after reload is ignored.
		    if(args[0].equalsIgnoreCase("reload"))
		    {
		    	
		    	if(sender.hasPermission(reload))
				{
					// The prefix in this message was read before the reload, so a changed prefix
					// shows only from the next command.
					sender.sendMessage(prefix + " Config Reloaded");
					plugin.reloadConfig();
				}
		    	

				else
				{
					sender.sendMessage(prefix + Player1 + " You do not have permission");
				}

		    	
		    	return true;
		    }
		    // Unknown subcommands end here silently.
		    return true;
		}
		return false;
	}

}
