// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
// Its main plays the server's part: it loads the plug-in that plugin.yml names, puts the players named
// on its command line online, and reads lines "op NAME" or "NAME /COMMAND ARGS..." from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Set<String> ops = new HashSet<String>();
	private Map<String, Map<String, Object>> permissions;

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		Server server = new Server();
		server.permissions = (Map<String, Map<String, Object>>) yml.get("permissions");
		for(String name : args){
			server.players.put(name.toLowerCase(), new Player(name));
		}
		Bukkit.server = server;
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;){
			String[] words = line.trim().split("\\s+");
			Player player = server.getPlayer(words[0]);
			if(words.length == 2 && words[0].equals("op")){
				server.ops.add(words[1].toLowerCase());
			}
			else if(player != null && words.length > 1 && words[1].startsWith("/")){
				String label = words[1].substring(1);
				Map<String, Object> command = commands.get(label.toLowerCase());
				if(command == null){
					player.sendMessage("Unknown command.");
				}
				else if(!plugin.onCommand(player, new Command(label.toLowerCase()), label, Arrays.copyOfRange(words, 2, words.length)) && command.get("usage") != null){
					player.sendMessage(((String) command.get("usage")).replace("<command>", label));
				}
			}
		}
		plugin.onDisable();
	}
	public Player[] getOnlinePlayers(){
		return players.values().toArray(new Player[0]);
	}
	/**
	 * Only an exact, case-insensitive name matches here, whereas Bukkit's getPlayer also accepts a
	 * prefix of an online player's name.
	 */
	public Player getPlayer(String name){
		return players.get(name.toLowerCase());
	}
	public boolean hasPermission(Player player,String permission){
		Map<String, Object> declared = permissions.get(permission);
		String def = declared == null ? "op" : String.valueOf(declared.get("default"));
		return def.equals("true") || def.equals("op") && ops.contains(player.getName().toLowerCase());
	}
}
