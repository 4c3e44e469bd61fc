/*
 * Greets players on join: a player with serverinfo.join triggers a server-wide broadcast and
 * private lines, using the first-join messages when the player has no prior play record and the
 * regular join messages otherwise. Players without the permission join with nothing sent from
 * here.
 */
package me.DranoDor.serverinfo.Events;

import java.util.List;

import me.DranoDor.serverinfo.Core.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;

public class Join implements Listener {
	private Main plugin;
	public Join (Main pl)
	{
		this.plugin = pl;
	}
	Permission join = new Permission("serverinfo.join");

@EventHandler
public void OnJoin(PlayerJoinEvent e)
{

	String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
	Player p = e.getPlayer();
	String Player1= p.getName();
	// Both broadcast texts are prepared before the branch, though only one is used; colour codes
	// are translated before the name is inserted.
	String FirstJoinBroadcast = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("First-join-Broadcast"));
	FirstJoinBroadcast = FirstJoinBroadcast.replace("{player}",Player1);
	String JoinBroadcast = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-Broadcast"));
	JoinBroadcast = JoinBroadcast.replace("{player}",Player1);
	
 if(p.hasPermission(join))
 
 {
	 
	 
	// hasPlayedBefore is false on a player's first login to this server, which selects first-join
	// and First-join-Broadcast.
	if(!p.hasPlayedBefore())

	{
		
		Bukkit.getServer().broadcastMessage(prefix + " " + FirstJoinBroadcast);
		List<String> lines = plugin.getConfig().getStringList("first-join");
		for (String s : lines)
		{
			s = s.replace("{player}", Player1);
			s = ChatColor.translateAlternateColorCodes('&', s);
			p.sendMessage(prefix + " " + s);
		}


	}
	else
	{
		Bukkit.getServer().broadcastMessage(prefix + " " + JoinBroadcast);
		List<String> lines = plugin.getConfig().getStringList("onJoin");
		for (String s : lines)
		{
			s = s.replace("{player}", Player1);
			s = ChatColor.translateAlternateColorCodes('&', s);
			p.sendMessage(prefix + " " + s);
		}	
	}
 }
}
}
