// Server API stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only ten of Bukkit's materials are defined.
     */
    STONE(1), CHEST(54), FURNACE(61), DIAMOND(264), DIAMOND_SWORD(276), GOLD_PICKAXE(285),
    LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301);

    public final int id;

    Material(int id) {
        this.id = id;
    }
}
