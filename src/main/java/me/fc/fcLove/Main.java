/*
 * Handles a set of social chat commands (hug, kiss, highfive, thank, plus broadcast variants of
 * the last four) sent by players, answering with colored messages built from a few glyph fields.
 * onEnable and onDisable only log the version string. onCommand first rejects non-player senders,
 * then checks the broadcast commands, each of which messages every other online player and returns
 * at once. All remaining commands fall through to a loop over the argument names, which looks up
 * each target and sends one message to the sender and one to the target.
 */
package me.fc.fcLove;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Glyph characters spliced into chat messages; each colored glyph is written as
	 * ChatColor+""+glyph because the empty string turns the expression into String concatenation
	 * before the char is appended.
	 */
	char heart = '♥';
	char hf = '█';
	char smile1 = '☱';
	char smile2 = '☲';
	/**
	 * Used only in the enable and disable log lines.
	 */
	String version = "1.2";
	   public void onEnable(){
	      getLogger().info("fcLove "+version+" Plugin Enabled");
	   }
	   public void onDisable(){
		   getLogger().info("fcLove "+version+" Plugin Disabled");
	   }
	/**
	 * Every branch matches the command name ignoring case, and every broadcast branch returns
	 * before the per-name loop, so arguments given to a broadcast command are ignored.
	 */
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args){
		int i, j;
		if(sender instanceof Player){
			Player player = (Player) sender;
			// Only these three commands are rejected up front when no name is given; a bare thank
			// skips this check, runs the loop zero times and returns false at the end. Bukkit
			// treats a false return as incorrect usage.
			if((cmd.getName().equalsIgnoreCase("hug") || 
					cmd.getName().equalsIgnoreCase("kiss") || 
					cmd.getName().equalsIgnoreCase("highfive")) && args.length==0){
				player.sendMessage(ChatColor.DARK_AQUA+" You must specified a player name");
				return false;
			}
			if(cmd.getName().equalsIgnoreCase("hugall")){
				if(player.hasPermission("fcLove.hugall")){
					Player[] players = Bukkit.getServer().getOnlinePlayers();
					// The count reported back excludes the sender, e.g. five players online gives
					// 4 hugged.
					int numPlayers = players.length - 1;
					for(j=0;j<players.length;j++){
						// The sender is left out so they get only the summary, not their own
						// broadcast.
						if(players[j].getName() != player.getName()){
							players[j].sendMessage(ChatColor.LIGHT_PURPLE+"You have been hugged by "+player.getName()+" <3 He he");
						}
					}
					player.sendMessage(ChatColor.LIGHT_PURPLE+"You hugged a total of "+numPlayers+" players");
					return true;
				}
				else{
					player.sendMessage(ChatColor.DARK_AQUA+"You do not have permission to the hugall command!");
					return true;
				}
			}
			if(cmd.getName().equalsIgnoreCase("kissall")){
				if(player.hasPermission("fcLove.kissall")){
					Player[] players = Bukkit.getServer().getOnlinePlayers();
					int numPlayers = players.length - 1;
					for(j=0;j<players.length;j++){
						if(players[j].getName() != player.getName()){
							players[j].sendMessage(
								ChatColor.RED+""+heart+ChatColor.LIGHT_PURPLE+""+heart+ChatColor.DARK_RED+""+heart+ChatColor.AQUA+""+heart+ChatColor.GREEN+""+
								"  You Have Been Kissed By "+player.getName()+"  "+ChatColor.AQUA+""+heart+ChatColor.DARK_RED+""+heart+ChatColor.LIGHT_PURPLE+""+heart+ChatColor.RED+""+heart
							);
						}
					}
					player.sendMessage(ChatColor.BLUE+"You kissed a total of "+numPlayers+" players");
					return true;
				}
				else{
					player.sendMessage(ChatColor.DARK_AQUA+"You do not have permission to the kissall command!");
					return true;
				}
			}
			if(cmd.getName().equalsIgnoreCase("thankall")){
				if(player.hasPermission("fcLove.thankall")){
					Player[] players = Bukkit.getServer().getOnlinePlayers();
					int numPlayers = players.length - 1;
					for(j=0;j<players.length;j++){
						if(players[j].getName() != player.getName()){
							players[j].sendMessage(
								ChatColor.AQUA+""+smile1+ChatColor.RED+""+smile2+ChatColor.YELLOW+""+
								"  You Have Been Thank By "+player.getName()+"  "+ChatColor.RED+""+smile2+ChatColor.AQUA+""+smile1
							);
						}
					}
					player.sendMessage(ChatColor.BLUE+"You thank a total of "+numPlayers+" players");
					return true;
				}
				else{
					player.sendMessage(ChatColor.DARK_AQUA+"You do not have permission to the thankall command!");
					return true;
				}
			}
			if(cmd.getName().equalsIgnoreCase("highfiveall")){
				if(player.hasPermission("fcLove.highfiveall")){
					Player[] players = Bukkit.getServer().getOnlinePlayers();
					int numPlayers = players.length - 1;
					for(j=0;j<players.length;j++){
						if(players[j].getName() != player.getName()){
							// Each recipient sees their own name in the high five, followed by the
							// sender's name in parentheses.
							players[j].sendMessage(
								ChatColor.RED+""+hf+ChatColor.GREEN+"  HIGH FIVE  "+players[j].getName()+ChatColor.RED+" "+hf+ChatColor.AQUA+" ( from "+player.getName()+" )"
							);
						}
					}
					player.sendMessage(ChatColor.BLUE+"You high five a total of "+numPlayers+" players");
					return true;
				}
				else{
					player.sendMessage(ChatColor.DARK_AQUA+"You do not have permission to the highfiveall command!");
					return true;
				}
			}
			// Each argument is a separate target, so "/hug a b" hugs both; an offline name is
			// reported and skipped without stopping the remaining names.
			for(i=0;i<args.length;i++){
				// A null result means no online player matched the name.
				Player r = Bukkit.getServer().getPlayer(args[i]);
				if(r==null){
					player.sendMessage(ChatColor.DARK_AQUA+args[i]+" is not online!");
					continue;
				}
				// Permission is checked per target, so a player without it gets the denial once
				// for each name given.
				if(cmd.getName().equalsIgnoreCase("hug")){
					if(player.hasPermission("fcLove.hug")){
						// Targeting yourself, compared ignoring case, sends a reply only to the
						// sender, so nobody gets a duplicate message.
						if(player.getName().equalsIgnoreCase(r.getName())){
							player.sendMessage(ChatColor.LIGHT_PURPLE+"Forever Alone.");
						}
						else{
							player.sendMessage(ChatColor.LIGHT_PURPLE+"You hugged "+r.getName());
							r.sendMessage(ChatColor.LIGHT_PURPLE+"You have been hugged by "+player.getName()+" <3 He he");
						}
					}
					else{
						player.sendMessage(ChatColor.DARK_AQUA+"You do not have permission to the hug command!");
					}
				}
				if(cmd.getName().equalsIgnoreCase("kiss")){
					if(player.hasPermission("fcLove.kiss")){
						if(player.getName().equalsIgnoreCase(r.getName())){
							player.sendMessage(
									ChatColor.YELLOW+""+heart+ChatColor.DARK_AQUA+" Forever Alone. "+ChatColor.YELLOW+""+heart
							);
						}
						else{
							player.sendMessage(
									ChatColor.RED+""+heart+ChatColor.LIGHT_PURPLE+""+heart+ChatColor.DARK_RED+""+heart+ChatColor.AQUA+""+heart+ChatColor.GREEN+""+
									"  You kissed  "+r.getName()+" "+ChatColor.AQUA+""+heart+ChatColor.DARK_RED+""+heart+ChatColor.LIGHT_PURPLE+""+heart+ChatColor.RED+""+heart
							);
							r.sendMessage(
									ChatColor.RED+""+heart+ChatColor.LIGHT_PURPLE+""+heart+ChatColor.DARK_RED+""+heart+ChatColor.AQUA+""+heart+ChatColor.GREEN+""+
									"  You Have Been Kissed By "+player.getName()+"  "+ChatColor.AQUA+""+heart+ChatColor.DARK_RED+""+heart+ChatColor.LIGHT_PURPLE+""+heart+ChatColor.RED+""+heart
							);
						}
					}
					else{
						player.sendMessage(ChatColor.DARK_AQUA+"You do not have permission to the kiss command!");
					}
				}
				if(cmd.getName().equalsIgnoreCase("highfive")){
					if(player.hasPermission("fcLove.highfive")){
						if(player.getName().equalsIgnoreCase(r.getName())){
							player.sendMessage(ChatColor.YELLOW+""+hf+" HIGH FIVE. "+hf);
						}
						else{
							player.sendMessage(
									ChatColor.RED+""+hf+ChatColor.GREEN+"  HIGH FIVE  "+r.getName()+" "+ChatColor.RED+""+hf
							);
							// As in highfiveall, the target sees their own name, with the sender's
							// name in parentheses after it.
							r.sendMessage(
									ChatColor.RED+""+hf+ChatColor.GREEN+"  HIGH FIVE  "+r.getName()+ChatColor.RED+" "+hf+ChatColor.AQUA+" ( from "+player.getName()+" )"
							);
						}
					}
					else{
						player.sendMessage(ChatColor.DARK_AQUA+"You do not have permission to the highfive command!");
					}
				}
				if(cmd.getName().equalsIgnoreCase("thank")){
					if(player.hasPermission("fcLove.thank")){
						if(player.getName().equalsIgnoreCase(r.getName())){
							player.sendMessage(
									ChatColor.AQUA+""+smile1+ChatColor.RED+""+smile2+ChatColor.YELLOW+""+
											"  You Must Be Proud Of Yourself "+ChatColor.RED+""+smile2+ChatColor.AQUA+""+smile1
							);
						}
						else{
							player.sendMessage(
									ChatColor.AQUA+""+smile1+ChatColor.RED+""+smile2+ChatColor.YELLOW+""+
											"  Thank Sent To "+r.getName()+" Successfully "+ChatColor.RED+""+smile2+ChatColor.AQUA+""+smile1
							);
							r.sendMessage(
									ChatColor.AQUA+""+smile1+ChatColor.RED+""+smile2+ChatColor.YELLOW+""+
											"  You Have Been Thank By "+player.getName()+" "+ChatColor.RED+""+smile2+ChatColor.AQUA+""+smile1
							);
						}
					}
					else{
						player.sendMessage(ChatColor.DARK_AQUA+"You do not have permission to the thank command!");
					}
				}
			}
			// True whenever at least one name was given, even if every name was offline or every
			// permission check failed; false only with no arguments, e.g. a bare thank or any
			// command name none of the branches matched.
			return args.length > 0;
		}
		// Non-player senders such as the console reach here and get false for every command.
		return false;
	}
}
