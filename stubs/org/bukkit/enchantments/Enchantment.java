// Stand-in for the server's API.
package org.bukkit.enchantments;

public enum Enchantment {
    PROTECTION_ENVIRONMENTAL, KNOCKBACK, FIRE_ASPECT
}
