// Server API stand-in.
package org.bukkit.event;

import org.bukkit.entity.Player;

/**
 * Any event can be cancelled here; in Bukkit only events implementing Cancellable can.
 */
public class Event {
    private final Player player;
    public boolean cancelled;

    public Event(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
