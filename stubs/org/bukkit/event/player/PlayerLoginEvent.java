// Stands in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Has no result; Bukkit's event can disallow the login.
 */
public class PlayerLoginEvent extends Event {
    private final Player player;

    public PlayerLoginEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }
}
