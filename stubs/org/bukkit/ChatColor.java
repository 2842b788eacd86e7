// Server API stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Only three of Bukkit's colours are defined.
     */
    BLACK('0'), DARK_RED('4'), DARK_GRAY('8');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
