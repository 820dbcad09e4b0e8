// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), DARK_RED('4'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), GREEN('a'), BLUE('9');
	private final char code;
	ChatColor(char code){
		this.code = code;
	}
	public String toString(){
		return "\u00a7"+code;
	}
}
