// Server API stand-in.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
    /**
     * Nine slots only, whereas a Bukkit player inventory has 36 besides the armour slots.
     */
    public final ItemStack[] contents = new ItemStack[9];
    private final ItemStack[] armor = new ItemStack[4];
    public int held;

    public boolean contains(ItemStack item) {
        return Arrays.asList(contents).contains(item);
    }

    public void remove(ItemStack item) {
        Collections.replaceAll(Arrays.asList(contents), item, null);
    }

    private static ItemStack copy(ItemStack item) {
        return item == null ? null : item.copy();
    }

    public ItemStack getItemInHand() {
        return contents[held];
    }

    public void setItemInHand(ItemStack item) {
        contents[held] = copy(item);
    }

    public ItemStack getHelmet() {
        return armor[0];
    }

    public void setHelmet(ItemStack item) {
        armor[0] = copy(item);
    }

    public ItemStack getChestplate() {
        return armor[1];
    }

    public void setChestplate(ItemStack item) {
        armor[1] = copy(item);
    }

    public ItemStack getLeggings() {
        return armor[2];
    }

    public void setLeggings(ItemStack item) {
        armor[2] = copy(item);
    }

    public ItemStack getBoots() {
        return armor[3];
    }

    public void setBoots(ItemStack item) {
        armor[3] = copy(item);
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < armor.length; i++) {
            armor[i] = items == null ? null : copy(items[i]);
        }
    }

    @Override
    public String toString() {
        return "held slot " + held + ", inventory " + Arrays.asList(contents) + ", armour " + Arrays.asList(armor);
    }
}
