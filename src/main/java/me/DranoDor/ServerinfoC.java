/*
 * Executor for the serverinfo command. A sender with serverinfo.info gets each line of the
 * "server-info" config list, and anyone else gets a red denial. Both cases return true, so no
 * usage text follows.
 */
package me.DranoDor;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class ServerinfoC implements CommandExecutor {
	
	/**
	 * A separate object from ServerInfo.serverinfo, but it has the same node name.
	 */
	public static Permission serverinfo = new Permission("serverinfo.info");
	
	private ServerInfo plugin;

	public ServerinfoC(ServerInfo pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender player = sender;
		
		if (cmd.getName().equalsIgnoreCase("serverinfo")) {
			if (player.hasPermission(serverinfo)) {
				List<String> info = plugin.getConfig().getStringList("server-info");
                for (String s : info) {
                	player.sendMessage(s);
                }
				return true;
				
			} else {
				player.sendMessage(ChatColor.DARK_RED + "You need permission to do that");
				return true;
			} 
			
		} 
		
		// Reached only if this executor is bound to a command other than serverinfo.
		return false;
	}

}
