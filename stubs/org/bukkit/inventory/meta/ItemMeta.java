// Server API stand-in.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
    private String name;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    Color color;

    public void setDisplayName(String name) {
        this.name = name;
    }

    public void addEnchant(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = this instanceof LeatherArmorMeta ? new LeatherArmorMeta() : new ItemMeta();
        copy.name = name;
        copy.color = color;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    @Override
    public String toString() {
        // Enchantments and colour are shown only when a display name is set.
        return name == null ? "" : " " + name + " " + enchantments + (color == null ? "" : " " + color);
    }
}
