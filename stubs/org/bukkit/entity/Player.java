// Server API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;

public class Player implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    public final Set<String> permissions = new HashSet<>();
    public boolean op;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Op status plays no part here, whereas Bukkit by default grants ops any node that no plugin
     * registers.
     */
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public boolean isOp() {
        return op;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.type, effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public void tick() {
        effects.values().removeIf(effect -> !effect.tick());
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void closeInventory() {
        System.out.println(name + "'s inventory is closed");
    }

    @Override
    public String toString() {
        return name + ": " + inventory + ", effects " + effects.values();
    }
}
