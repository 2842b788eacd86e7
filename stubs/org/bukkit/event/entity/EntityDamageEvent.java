// Server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
    public enum DamageCause {
        FALL, ENTITY_ATTACK
    }

    private final DamageCause cause;

    public EntityDamageEvent(Player player, DamageCause cause) {
        super(player);
        this.cause = cause;
    }

    /**
     * Returns a Player, where Bukkit's getEntity returns an Entity.
     */
    public Player getEntity() {
        return getPlayer();
    }

    public DamageCause getCause() {
        return cause;
    }
}
