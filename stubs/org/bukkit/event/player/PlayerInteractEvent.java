// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * Holds no item or clicked block.
 */
public class PlayerInteractEvent {
	Player player;
	Action action;

	public PlayerInteractEvent(Player player, Action action) {
		this.player = player;
		this.action = action;
	}
	public Player getPlayer() { return player; }
	public Action getAction() { return action; }
}
