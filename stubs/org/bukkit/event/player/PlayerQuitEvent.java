// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Has no quit message.
 */
public class PlayerQuitEvent {
	Player player;

	public PlayerQuitEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
}
