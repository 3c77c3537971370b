// Bukkit stand-in: the server, and in main its console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	public static Bukkit server = new Bukkit();
	Map<String, Player> online = new LinkedHashMap<String, Player>();
	List<Listener> listeners = new ArrayList<Listener>();
	Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();

	public static Collection<Player> getOnlinePlayers() { return server.online.values(); }
	public static Bukkit getPluginManager() { return server; }
	public static Bukkit getScheduler() { return server; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Returns nothing here, while Bukkit's scheduler returns the task id.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { runTaskTimer(plugin, task, delay, -1); }
	/**
	 * Timings are keyed by the Runnable, so scheduling the same one again replaces its old timing;
	 * Bukkit schedules a separate task for each call.
	 */
	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] {delay, period}); }
	void call(Object event) {
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch(Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) JavaPlugin.resource("plugin.yml").get("main")).newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			server.play(in.nextLine());
		}
		plugin.onDisable();
	}
	public Player play(String moves) {
		Player player = null;
		for(String move : moves.split("\n")) {
			String[] word = move.split(" +");
			player = online.get(word[1]);
			switch(word[0]) {
			case "join":
				player = new Player(word[1], Arrays.copyOfRange(word, 2, word.length));
				online.put(word[1], player);
				call(new PlayerJoinEvent(player));
				break;
			case "click":
			case "left":
				call(new PlayerInteractEvent(player, word[0].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR));
				break;
			case "sees":
				for(Player other : online.values()) {
					if(other != player) {
						System.out.println(word[1] + " sees " + other.getName() + ": " + player.canSee(other));
					}
				}
				break;
			case "quit":
				call(new PlayerQuitEvent(player));
				online.remove(word[1]);
				break;
			case "wait":
				for(long tick = 20 * Long.parseLong(word[1]); tick > 0; tick--) {
					for(Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
						long[] time = tasks.get(task);
						if(--time[0] <= 0) {
							task.run();
							time[0] = time[1];
							if(time[1] < 0) {
								tasks.remove(task);
							}
						}
					}
				}
			}
		}
		return player;
	}
}
