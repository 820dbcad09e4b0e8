// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	public Player(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public boolean hasPermission(String permission){
		return Bukkit.getServer().hasPermission(this, permission);
	}
	/**
	 * Goes to standard output, not a game client.
	 */
	public void sendMessage(String message){
		System.out.println("["+name+"] "+message);
	}
}
