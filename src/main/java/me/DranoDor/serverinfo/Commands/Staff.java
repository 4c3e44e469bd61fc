/*
 * Answers the staff command with the staff string list from the config, one message per line with
 * the prefix and a space in front, if the sender has serverinfo.staff; the list is reread on each
 * call.
 */
package me.DranoDor.serverinfo.Commands;

import java.util.List;

import me.DranoDor.serverinfo.Core.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Staff implements CommandExecutor {
	private Main plugin;

	public Staff (Main pl)
	{
		this.plugin = pl;
	}
	public Permission staff = new Permission("serverinfo.staff");
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
		String Player1= sender.getName();
		if (cmd.getName().equalsIgnoreCase("staff")){
			if (args.length == 0)
			{
				if(sender.hasPermission(staff))
				{
					List<String> lines = plugin.getConfig().getStringList("staff");
					for (String s : lines)
					{
						// The name comes from getName on the sender, so a console sender gets its
						// own name inserted and the command works outside the game.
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

			// Calls with arguments succeed without sending anything.
			return true;
		}
		return false;
	}
}
