// Server API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Carries no quit message, unlike Bukkit.
 */
public class PlayerQuitEvent extends Event {
    public PlayerQuitEvent(Player player) {
        super(player);
    }
}
