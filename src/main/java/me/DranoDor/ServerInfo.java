/*
 * Main plugin class. onEnable seeds config defaults, writes the default config file, binds the
 * serverinfo command to ServerinfoC and creates the two join listeners, which register themselves.
 * Its own onCommand answers owner, staff and website. For each, it checks a permission, then sends
 * the matching config list or string, or else a red denial message.
 */
package me.DranoDor;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerInfo extends JavaPlugin implements Listener {

	/**
	 * Permission nodes shared statically; hasPermission matches them by node name.
	 */
	public static Permission serverinfo = new Permission("serverinfo.info");
	public static Permission website = new Permission("serverinfo.website");
	public static Permission owner = new Permission("serverinfo.owner");
	public static Permission staff = new Permission("serverinfo.staff");
	public static Permission ranklink = new Permission("serverinfo.ranklink");

	final FileConfiguration config = this.getConfig();

	@Override
	public void onEnable() {

		this.config.addDefault("Welcome to ServerInfo  The Plugin ", config);
		this.config.addDefault("website-link",  "serverwebsite.domainname");
		this.config.addDefault("server-info", "");
		this.config.addDefault("rank-link", "link.to.ranks");
		this.config.addDefault("owner", "");
		this.config.addDefault("staff", "");
		this.config.addDefault("first-join", "");


		// copyDefaults turns the defaults into real values that get saved. saveDefaultConfig
		// writes the bundled config.yml only when no file exists yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
		// getCommand returns null if serverinfo is not declared in the plugin description, so it
		// must be listed there.
		getCommand("serverinfo").setExecutor(new ServerinfoC(this));
		
		new FirstJoin(this);
		new ONJoinMessage(this);


	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender player = sender;
			
		if (cmd.getName().equalsIgnoreCase("owner")) {
			if (player.hasPermission(owner)){
				
                // Each config line becomes one chat message, so an empty list sends nothing.
                List<String> owner = getConfig().getStringList("owner");
                for (String s : owner) {
                	player.sendMessage(s);
                }
                return true;
                
			}
			player.sendMessage(ChatColor.DARK_RED + "You need permission to do that");
				return true;
				
		} else if(cmd.getName().equalsIgnoreCase("staff")) {
			if(player.hasPermission(staff)) {
				
                List<String> staff = getConfig().getStringList("staff");
                for (String s : staff) {
                	player.sendMessage(s);
                }
                return true;
                
			}
			player.sendMessage(ChatColor.DARK_RED + "You need permission to do that");
				return true;
		} else if (cmd.getName().equalsIgnoreCase("website")){
			if(cmd.getName().equalsIgnoreCase("website")){
				
				if(player.hasPermission(website)){
					
					String Website = getConfig().getString("website-link");
					player.sendMessage(Website);
					
				} else {
					
					player.sendMessage(ChatColor.DARK_RED + "You need permission to do that");
					
				}
				
			// Returning true after either message keeps usage text from following it.
			return true;
			
			}
		} 
	// Reached only for command names other than owner, staff or website.
	return false;
	}


}
