// Server API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Carries no slot numbers, unlike Bukkit.
 */
public class PlayerItemHeldEvent extends Event {
    public PlayerItemHeldEvent(Player player) {
        super(player);
    }
}
