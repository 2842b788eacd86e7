// Server API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
    }

    public int getTypeId() {
        return type.id;
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        meta.addEnchant(enchantment, level);
    }

    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(type, amount);
        copy.setItemMeta(meta);
        return copy;
    }

    /**
     * Two stacks are equal when their printed texts match, so amount, type, name, enchantments and
     * colour all count. Bukkit's text form is ItemStack{...} instead.
     */
    @Override
    public boolean equals(Object other) {
        return String.valueOf(other).equals(toString());
    }

    @Override
    public String toString() {
        return amount + " " + type + meta;
    }
}
