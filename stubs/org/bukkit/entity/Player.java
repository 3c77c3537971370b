// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.inventory.PlayerInventory;

public class Player {
	String name;
	List<String> permissions;
	PlayerInventory inventory = new PlayerInventory();
	Set<Player> hidden = new HashSet<Player>();
	public String lastMessage;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}
	public String getName() { return name; }
	public PlayerInventory getInventory() { return inventory; }
	public void updateInventory() { }
	public void sendMessage(String message) {
		lastMessage = message;
		System.out.println(name + ": " + message);
	}
	public void hidePlayer(Player player) { hidden.add(player); }
	public void showPlayer(Player player) { hidden.remove(player); }
	public boolean canSee(Player player) { return !hidden.contains(player); }
	/**
	 * Only permissions given at construction count; Bukkit also applies op status and defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
}
