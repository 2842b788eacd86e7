// Server API stand-in.
package org.bukkit.potion;

public enum PotionEffectType {
    JUMP, NIGHT_VISION, SPEED, INVISIBILITY
}
