// Stand-in for the server's API.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
    private String name;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    Color color;

    public void setDisplayName(String name) {
        this.name = name;
    }

    public void addEnchant(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.enchantments = new LinkedHashMap<>(enchantments);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return name == null ? "" : " " + name + " " + enchantments + (color == null ? "" : " " + color);
    }
}
