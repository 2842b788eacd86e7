// Server API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {
    public InventoryClickEvent(Player player) {
        super(player);
    }

    /**
     * Bukkit returns a HumanEntity here.
     */
    public Player getWhoClicked() {
        return getPlayer();
    }
}
