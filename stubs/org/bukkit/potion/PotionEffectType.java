// Stand-in for the server's API.
package org.bukkit.potion;

public enum PotionEffectType {
    JUMP, NIGHT_VISION, SPEED, INVISIBILITY
}
