// Server API stand-in: the server and its console (the start).
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Set<Player> online = new LinkedHashSet<>();
    private PluginDescriptionFile description;
    private JavaPlugin plugin;
    private long now;

    public Server() {
        // Each new Server replaces the one that Bukkit.getServer returns, whereas Bukkit refuses
        // to set its server a second time.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * The server doubles as its own scheduler, where Bukkit returns a separate BukkitScheduler.
     */
    public Server getScheduler() {
        return this;
    }

    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        scheduleSyncDelayedTask(plugin, () -> {
            task.run();
            scheduleSyncRepeatingTask(plugin, task, period, period);
        }, delay);
    }

    /**
     * Tasks are keyed by the Runnable, so scheduling the same one again replaces its pending run.
     * Bukkit keeps each scheduled task apart and returns its id.
     */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.put(task, now + delay);
    }

    /**
     * Only prints to the console, whereas Bukkit sends the message to every online player and
     * returns how many received it.
     */
    public void broadcastMessage(String message) {
        System.out.println("[Broadcast] " + message);
    }

    public void enable() throws Exception {
        description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
        plugin.init(this, description, new File("plugins", description.getName()));
        plugin.onEnable();
    }

    private void tick() {
        now++;
        for (Runnable task : new ArrayList<>(tasks.keySet())) {
            if (tasks.get(task) <= now) {
                tasks.remove(task);
                task.run();
            }
        }
        for (Player player : online) {
            player.tick();
        }
    }

    private boolean call(Event event) {
        pluginManager.callEvent(event);
        if (event.cancelled) {
            System.out.println(event.getClass().getSimpleName() + " cancelled");
        }
        return !event.cancelled;
    }

    public void run(String line) {
        String[] words = line.trim().split(" +");
        String name = words[0];
        String action = words.length > 1 ? words[1] : "";
        if (name.equals("stop")) {
            plugin.onDisable();
            return;
        } else if (name.equals("tick")) {
            for (int i = Integer.parseInt(action); i > 0; i--) {
                tick();
            }
            return;
        }
        Player player = players.computeIfAbsent(name, Player::new);
        PlayerInventory inventory = player.getInventory();
        if (action.equals("join")) {
            online.add(player);
            call(new PlayerJoinEvent(player));
        } else if (action.equals("quit")) {
            call(new PlayerQuitEvent(player));
            online.remove(player);
        } else if (action.equals("op")) {
            player.op = true;
        } else if (action.equals("perm")) {
            player.permissions.add(words[2]);
        } else if (action.equals("give")) {
            ItemStack item = new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]));
            inventory.contents[Arrays.asList(inventory.contents).indexOf(null)] = item;
        } else if (action.endsWith("sneak")) {
            call(new PlayerToggleSneakEvent(player, action.equals("sneak")));
        } else if (action.equals("drop")) {
            if (call(new PlayerDropItemEvent(player))) {
                inventory.setItemInHand(null);
            }
        } else if (action.equals("click")) {
            call(new InventoryClickEvent(player));
        } else if (action.endsWith("click")) {
            Action click = action.equals("rightclick") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
            call(new PlayerInteractEvent(player, click, new Block(Material.valueOf(words[2]))));
        } else if (action.equals("hold")) {
            if (call(new PlayerItemHeldEvent(player))) {
                inventory.held = Integer.parseInt(words[2]);
            }
        } else if (action.equals("damage")) {
            if (call(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.valueOf(words[2])))) {
                System.out.println(name + " takes " + words[2] + " damage");
            }
        } else if (action.equals("look")) {
            System.out.println(player);
        } else if (description.getCommands().containsKey(action.substring(1).toLowerCase())) {
            Command command = new Command(action.substring(1).toLowerCase());
            plugin.onCommand(player, command, action.substring(1), Arrays.copyOfRange(words, 2, words.length));
        } else {
            player.sendMessage("Unknown command: " + action);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.enable();
        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop")) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                System.out.println("Can't do that: " + e);
            }
        }
        server.run("stop");
    }
}
