// Server API stand-in.
package org.bukkit.potion;

public class PotionEffect {
    public final PotionEffectType type;
    private int ticks;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int ticks, int amplifier) {
        this.type = type;
        this.ticks = ticks;
        this.amplifier = amplifier;
    }

    /**
     * Counts the effect down, whereas Bukkit's PotionEffect never changes.
     */
    public boolean tick() {
        return --ticks > 0;
    }

    @Override
    public String toString() {
        return type + " " + amplifier + " (" + ticks + " ticks)";
    }
}
