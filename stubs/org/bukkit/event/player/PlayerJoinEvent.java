// Server API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Carries no join message, unlike Bukkit.
 */
public class PlayerJoinEvent extends Event {
    public PlayerJoinEvent(Player player) {
        super(player);
    }
}
