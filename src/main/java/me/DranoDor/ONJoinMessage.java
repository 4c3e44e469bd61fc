/*
 * Sends every line of the "onjoin" config list to each joining player, new or returning.
 * Constructing it registers the listener with the plugin.
 */
package me.DranoDor;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ONJoinMessage implements Listener{

	private ServerInfo plugin;

	public ONJoinMessage(ServerInfo pl) {
		plugin = pl;

		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
		
	}
	
	@EventHandler
	public void OnJoin (PlayerJoinEvent e){
		
		Player player = e.getPlayer();
		// If the key is absent or not a list, this returns an empty list and nothing is sent.
		List<String> OnJoin = plugin.getConfig().getStringList("onjoin");
        for (String s : OnJoin){
        	player.sendMessage(s);
        }
        return;
	}
}
