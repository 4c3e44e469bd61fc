/*
 * Plugin entry point: on enable it writes the bundled default config if none exists, registers the
 * join listener, then binds six command names to executors that each keep this instance to read
 * the shared config.
 */
package me.DranoDor.serverinfo.Core;

import me.DranoDor.serverinfo.Commands.Owner;
import me.DranoDor.serverinfo.Commands.RankLink;
import me.DranoDor.serverinfo.Commands.Rules;
import me.DranoDor.serverinfo.Commands.ServerInfo;
import me.DranoDor.serverinfo.Commands.Staff;
import me.DranoDor.serverinfo.Commands.Website;
import me.DranoDor.serverinfo.Events.Join;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable()
	{
		this.saveDefaultConfig();
		LoadEvents();
		LoadCommands();
	}
	
	public void LoadCommands()
	{
		// Each name must be declared in plugin.yml, since getCommand looks it up there.
		this.getCommand("serverinfo").setExecutor(new ServerInfo(this));
		this.getCommand("website").setExecutor(new Website(this));
		this.getCommand("buylink").setExecutor(new RankLink(this));
		this.getCommand("staff").setExecutor(new Staff(this));
		this.getCommand("owner").setExecutor(new Owner(this));
		this.getCommand("rules").setExecutor(new Rules(this));
	}
	public void LoadEvents()
	{
		getServer().getPluginManager().registerEvents(new Join(this), this);
	}
}
