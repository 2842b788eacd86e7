// Server API stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

/**
 * No getColor, unlike Bukkit.
 */
public class LeatherArmorMeta extends ItemMeta {
    public void setColor(Color color) {
        this.color = color;
    }
}
