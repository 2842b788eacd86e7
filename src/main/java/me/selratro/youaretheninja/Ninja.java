/*
 * A Bukkit plugin that turns a player who runs /Ninja while holding the configured number of
 * diamonds into a "ninja" for the configured number of seconds. While active, the player gets
 * potion effects and black enchanted leather armour, and the sword they are handed replaces their
 * held item. All listeners key off the shared ninja set of player names, and the armour and hand
 * maps hold the gear to put back, either when the delayed task ends the mode or, for players who
 * quit while active (tracked in leave), when they rejoin. onEnable must run before onCommand,
 * because it builds the diamond stack the command checks for.
 */
package me.selratro.youaretheninja;

import java.util.HashMap;
import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class Ninja extends JavaPlugin implements Listener {

    /**
     * Names of players currently in ninja mode. onCommand adds to it, and the delayed task or
     * onJoin removes from it; every listener below checks it.
     */
    public HashSet<String> ninja = new HashSet<String>();
    /**
     * Names of ninjas who disconnected while still active. It is only read and cleared in onJoin.
     */
    public HashSet<String> leave = new HashSet<String>();
    /** Each ninja's armour and item in hand from before. */
    public HashMap<String, ItemStack[]> armour = new HashMap<String, ItemStack[]>();
    /**
     * Held item saved per player name. It is written only when the player first becomes a ninja,
     * alongside armour.
     */
    public HashMap<String, ItemStack> hand = new HashMap<String, ItemStack>();


      public void onEnable() {
          PluginManager pm = this.getServer().getPluginManager();
          pm.registerEvents(this, this);
          PluginDescriptionFile pdfFile = this.getDescription();
          this.getLogger().info(pdfFile.getName() + " version " + pdfFile.getVersion() + " enabled!");

          // Fills any missing keys ("amount", "time", "broadcast") from the plugin's bundled
          // default config and writes the result to disk.
          getConfig().options().copyDefaults(true);
          saveConfig();

          // The first broadcast comes after 20 ticks (one second), then repeats every "broadcast"
          // ticks; that period is read once here, while the message text rereads amount and time
          // on each run.
          Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
              @Override
              public void run() {
                  Bukkit.getServer().broadcastMessage(ChatColor.DARK_GRAY + "<YouAreTheNinja>" + ChatColor.DARK_RED + " Did You Know That If You Type /Ninja with " + getConfig().getInt("amount") + " Diamonds In Your Inventory, It Makes You A Ninja For " + getConfig().getInt("time") + " Seconds?");
              }
          }, 20L, getConfig().getInt("broadcast"));

          // Built once from config at enable time, so the command keeps using this count until the
          // plugin is re-enabled.
          amount = new ItemStack(Material.DIAMOND, getConfig().getInt("amount"));
      }

      @Override
      public boolean onCommand(CommandSender sender, Command cmd, String label, final String[] args) {
          // player is null for the console, but the check on the next line keeps the branch from
          // running for non-players.
          final Player player = sender instanceof Player ? (Player) sender : null;
          if(cmd.getName().equalsIgnoreCase("Ninja") && sender instanceof Player){
              if(player.hasPermission("youaretheninja.Ninja") || player.isOp()){
                  // Bukkit's contains(ItemStack) matches only a stack equal in both type and
                  // amount; for example, with amount 5, a slot of exactly 5 diamonds passes but a
                  // slot of 64 does not.
                  if(player.getInventory().contains(amount)){
                      //Potion Effects
                          player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 20*getConfig().getInt("time"), 1));
                          // Durations are in ticks at 20 per second, so time 30 gives 600 ticks;
                          // amplifier 1 is effect level II.
                          player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 20*getConfig().getInt("time"), 1));
                          player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20*getConfig().getInt("time"), 1));
                      //Take the diamonds, mark as ninja, keep own armour and item
                          player.getInventory().remove(amount);
                          // add returns false if the name is already present, so a repeated /Ninja
                          // during an active period keeps the originally saved gear instead of
                          // overwriting it with ninja gear.
                          if(ninja.add(player.getName())){
                              armour.put(player.getName(), player.getInventory().getArmorContents());
                              hand.put(player.getName(), player.getItemInHand());
                          }
                      //HELMET
                          player.getInventory().setHelmet(helmet);
                          // The enchantment and meta are applied through the inventory getter
                          // after the piece is worn. getItemMeta hands back a copy, so each meta
                          // must be written back with setItemMeta to take effect.
                          player.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5);
                          // The cast holds because the helmet template is leather; the same
                          // applies to the other three pieces.
                          LeatherArmorMeta meta = (LeatherArmorMeta) player.getInventory().getHelmet().getItemMeta();
                              meta.setColor(Color.BLACK);
                              meta.setDisplayName(ChatColor.BLACK + "Ninja Hood");
                          player.getInventory().getHelmet().setItemMeta(meta);
                      //CHESTPLATE
                          player.getInventory().setChestplate(chestplate);
                          player.getInventory().getChestplate().addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5);
                          LeatherArmorMeta meta2 = (LeatherArmorMeta) player.getInventory().getChestplate().getItemMeta();
                              meta2.setColor(Color.BLACK);
                              meta2.setDisplayName(ChatColor.BLACK + "Ninja Armour");
                          player.getInventory().getChestplate().setItemMeta(meta2);
                      //LEGGINGS
                          player.getInventory().setLeggings(leggings);
                          player.getInventory().getLeggings().addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5);
                          LeatherArmorMeta meta3 = (LeatherArmorMeta) player.getInventory().getLeggings().getItemMeta();
                              meta3.setColor(Color.BLACK);
                              meta3.setDisplayName(ChatColor.BLACK + "Ninja Leggings");
                          player.getInventory().getLeggings().setItemMeta(meta3);
                      //BOOTS
                          player.getInventory().setBoots(boots);
                          player.getInventory().getBoots().addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 5);
                          LeatherArmorMeta meta4 = (LeatherArmorMeta) player.getInventory().getBoots().getItemMeta();
                              meta4.setColor(Color.BLACK);
                              meta4.setDisplayName(ChatColor.BLACK + "Ninja Boots");
                          player.getInventory().getBoots().setItemMeta(meta4);
                      //WEAPON
                          player.getInventory().setItemInHand(blade);
                          player.getInventory().getItemInHand().addUnsafeEnchantment(Enchantment.KNOCKBACK, 3);
                          player.getInventory().getItemInHand().addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
                          ItemMeta meta5 = player.getInventory().getItemInHand().getItemMeta();
                          meta5.setDisplayName(ChatColor.BLACK + "Ninja Dagger");
                          player.getInventory().getItemInHand().setItemMeta(meta5);
                      //BackToNormal
                          this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                              @Override
                              public void run() {
                                  //REMOVE
                                  ninja.remove(player.getName());
                                  player.getInventory().setArmorContents(armour.get(player.getName()));
                                  player.getInventory().setItemInHand(hand.get(player.getName()));
                              }
                          }, 20L * getConfig().getInt("time"));
                  } else {
                      player.sendMessage(ChatColor.DARK_GRAY + "<YouAreTheNinja>" + ChatColor.DARK_RED + " You need to have " + getConfig().getInt("amount") + " Diamonds!");
                  }
              }
          }
          return true;
      }


      public void onDisable() {
          this.getLogger().info("YouAreTheNinja Disabled!");
          saveConfig();
      }

      /**
       * A player who quit as a ninja gets their saved gear back, has every ninja effect stripped
       * and is cleared from both sets; any other player just gets the tip message.
       */
      @EventHandler
      public void onJoin(PlayerJoinEvent e) {
          Player p = e.getPlayer();
          if(leave.contains(p.getName())){
              p.getInventory().setArmorContents(armour.get(p.getName()));
              p.getInventory().setItemInHand(hand.get(p.getName()));
              p.removePotionEffect(PotionEffectType.JUMP);
              p.removePotionEffect(PotionEffectType.NIGHT_VISION);
              p.removePotionEffect(PotionEffectType.SPEED);
              p.removePotionEffect(PotionEffectType.INVISIBILITY);
              leave.remove(p.getName());
              ninja.remove(p.getName());
          } else {
              p.sendMessage(ChatColor.DARK_GRAY + "<YouAreTheNinja>" + ChatColor.DARK_RED + " Did You Know That If You Type /Ninja with " + getConfig().getInt("amount") + " Diamonds In Your Inventory, It Makes You A Ninja For " + getConfig().getInt("time") + " Seconds?");
          }
      }

      //FUNCTIONS
      @EventHandler
      public void onToggleSneak(PlayerToggleSneakEvent e){
          // Invisibility for 999999999 ticks lasts while sneaking and is taken off when the player
          // stands up.
          Player p = e.getPlayer();
          if(ninja.contains(p.getName())) {
              if (e.isSneaking()) {
                  p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 999999999, 1));
              } else {
                  p.removePotionEffect(PotionEffectType.INVISIBILITY);
              }
          }
      }
      /**
       * Along with onSneakDebug2, this strips invisibility from non-ninjas on any sneak change.
       * That covers a player whose ninja time ran out mid-sneak, since onToggleSneak no longer
       * acts for them.
       */
      @EventHandler
      public void onSneakDebug(PlayerToggleSneakEvent e){
          Player p = e.getPlayer();
          if (!ninja.contains(p.getName())){
              if(e.isSneaking()){
                  p.removePotionEffect(PotionEffectType.INVISIBILITY);
              }
          }
      }
      @EventHandler
      public void onSneakDebug2(PlayerToggleSneakEvent e){
          Player p = e.getPlayer();
          if (!ninja.contains(p.getName())){
              if(!e.isSneaking()){
                  p.removePotionEffect(PotionEffectType.INVISIBILITY);
              }
          }
      }

      /**
       * Cancels every item drop by a ninja.
       */
      @EventHandler
      public void onCheat(PlayerDropItemEvent event){
          Player player = event.getPlayer();
          if(ninja.contains(player.getName())){
              player.sendMessage(ChatColor.DARK_GRAY + "<YouAreTheNinja>" + ChatColor.DARK_RED + " You can't drop items as the Ninja!");
              event.setCancelled(true);
          }
      }
      /**
       * Any inventory click by a ninja is cancelled, and the open inventory is closed.
       */
      @EventHandler
      public void onCheat2(InventoryClickEvent event){
          if(ninja.contains(event.getWhoClicked().getName())){
              event.setCancelled(true);
              event.getWhoClicked().closeInventory();
          }
      }
      /**
       * getClickedBlock is non-null for RIGHT_CLICK_BLOCK; right-clicks on blocks with type id 54
       * or 61 are cancelled only for ninjas.
       */
      @EventHandler
      public void onCheat3(PlayerInteractEvent event){
          if(event.getAction() == Action.RIGHT_CLICK_BLOCK){
              Player player = event.getPlayer();
              if(event.getClickedBlock().getTypeId() == 54 || event.getClickedBlock().getTypeId() == 61){
                  if(ninja.contains(player.getName())){
                      player.sendMessage(ChatColor.DARK_GRAY + "<YouAreTheNinja>" + ChatColor.DARK_RED + " No Cheating!");
                      event.setCancelled(true);
                  }
              }

          }
      }
      /**
       * This reads the player's current held item rather than the slot being switched to. A ninja
       * may change slots only while holding type id 285; any other held item cancels the switch.
       */
      @EventHandler
      public void onCheat4(PlayerItemHeldEvent event){
          Player player = event.getPlayer();
          if(ninja.contains(player.getName())){
              if(player.getItemInHand().getTypeId() == 285) {
                  event.setCancelled(false);
              } else {
                  event.setCancelled(true);
                  player.sendMessage(ChatColor.DARK_GRAY + "<YouAreTheNinja>" + ChatColor.DARK_RED + " No Cheating!");
              }

          }

      }
      /**
       * The name stays in ninja too, so the flag persists until the delayed task or onJoin clears
       * it.
       */
      @EventHandler
      public void onCheat5(PlayerQuitEvent e){
          Player player = e.getPlayer();
          if(ninja.contains(player.getName())){
              leave.add(player.getName());
          }
      }
    /**
     * Every damage cause to a ninja is cancelled; the fall check has an empty body, so it changes
     * nothing.
     */
    @EventHandler
    public void onDamage(EntityDamageEvent event){
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            if (ninja.contains(player.getName())) {
                if (event.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
                    //Do nothing
                }
                event.setCancelled(true);
            }
        }
    }





    //ITEMS
    ItemStack helmet = new ItemStack(Material.LEATHER_HELMET, 1);
    /**
     * Template stacks shared by all players; onCommand places them in the inventory and enchants
     * them through the inventory getters.
     */
    ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
    ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS, 1);
    ItemStack boots = new ItemStack(Material.LEATHER_BOOTS, 1);
    ItemStack blade = new ItemStack(Material.DIAMOND_SWORD, 1);

    //DIAMONDS
    ItemStack amount;


}
