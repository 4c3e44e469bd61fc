/*
 * Sends each line of the "first-join" config list to a player joining the server for the first
 * time. The constructor registers the listener with the plugin, so creating the object is enough
 * to activate it.
 */
package me.DranoDor;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FirstJoin implements Listener{

	private ServerInfo plugin;

	public FirstJoin(ServerInfo pl) {
		plugin = pl;

		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
		
	}
	
	@EventHandler
	public void OnFirstJoin (PlayerJoinEvent e){
		
		Player player = e.getPlayer();
		
		// hasPlayedBefore is false only on a player's first join, so returning players get nothing
		// here.
		if(!player.hasPlayedBefore()){
			
			List<String> firstjoin = plugin.getConfig().getStringList("first-join");
            for (String s : firstjoin) {
            	player.sendMessage(s);
            }
            return;
		}
	}
}
