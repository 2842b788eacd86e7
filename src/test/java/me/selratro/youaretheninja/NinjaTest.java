/*
 * Drives the plugin through text commands to the Server class and checks what those commands print
 * to System.out. Before each test the config file is deleted and the plugin is enabled. Then Steve
 * joins as an op holding five diamonds, and Alex joins with no rights. The run helper clears the
 * captured output before each batch, so every assertion sees only the text of its own commands.
 */
package me.selratro.youaretheninja;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;

public class NinjaTest {
    /**
     * Text shared by every hint broadcast, whatever the amount and time.
     */
    private static final String HINT = "It Makes You A Ninja For ";
    /**
     * Tail of a look line for a player who wears no armour and has no effects.
     */
    private static final String NORMAL = "armour [null, null, null, null], effects []\n";
    /**
     * Relative to the working directory, inside the folder the Server builds from the plugin name.
     */
    private final File config = new File("plugins/YouAreTheNinja/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server = new Server();

    @Before
    public void enable() throws Exception {
        // Removed first so that enabling writes the defaults afresh, because an earlier test may
        // have left an edited file here.
        config.delete();
        System.setOut(new PrintStream(out));
        server.enable();
        // give fills the first empty slot and slot 0 is held by default, so Steve ends up holding
        // the five diamonds.
        run("Steve join", "Steve op", "Steve give DIAMOND 5", "Alex join");
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString();
    }

    private void assertNormal(String name) {
        // The drop is part of the check: if drops were still cancelled, the output would end with
        // the cancel line instead of NORMAL.
        String look = run(name + " look", name + " drop");
        assertTrue(look, !look.contains("DIAMOND") && look.endsWith(NORMAL));
    }

    @Test
    public void enablingWritesTheConfigAndBroadcastsTheHintOnItsTimer() throws Exception {
        assertEquals("amount: 5\ntime: 30\nbroadcast: 1200\n", new String(Files.readAllBytes(config.toPath())));
        // The first broadcast comes 20 ticks after enable and then every 1200 ticks, the broadcast
        // value.
        assertEquals("", run("tick 19"));
        assertTrue(run("tick 1").contains("/Ninja with 5 Diamonds In Your Inventory, " + HINT + "30 Seconds?"));
        assertEquals("", run("tick 1199"));
        assertTrue(run("tick 1").contains(HINT));
    }

    @Test
    public void disablingSavesTheConfigThatTheNextStartReads() throws Exception {
        // Deleted again so that its existence after stop proves onDisable saved it.
        config.delete();
        run("stop");
        assertTrue(config.exists());
        // Only time is set, and the next start must still read it, giving 10 seconds.
        Files.write(config.toPath(), "time: 10".getBytes());
        server = new Server();
        server.enable();
        assertTrue(run("tick 20").contains(HINT + "10 Seconds?"));
    }

    @Test
    public void ninjaGivesGearAndEffectsForTheDiamondsUntilTheTimeIsUp() {
        String look = run("Alex perm youaretheninja.Ninja", "Alex give DIAMOND 5", "Alex give STONE 1", "Alex hold 1",
                "Alex /ninja", "Alex look");
        // The held slot 1 now has the dagger and slot 0 has lost its diamonds. The stone returns
        // once the 600 ticks (30 seconds) have run out.
        assertTrue(look.contains("slot 1, inventory [null, 1 DIAMOND_SWORD \u00a70Ninja Dagger {KNOCKBACK=3, FIRE_ASPECT=1}, null"));
        assertTrue(look.matches("(?s)(.*Ninja (Hood|Armour|Leggings|Boots) \\{PROTECTION_ENVIRONMENTAL=5} BLACK){4}.*"));
        assertTrue(look.endsWith("[JUMP 1 (600 ticks), NIGHT_VISION 1 (600 ticks), SPEED 1 (600 ticks)]\n"));
        assertTrue(run("tick 600", "Alex look").contains("1 STONE"));
        assertNormal("Alex");
    }

    @Test
    public void ninjaRefusesWrongDiamondsAndPlayersWithoutPermission() {
        // Dropping the five held diamonds first leaves Steve with exactly 3.
        assertTrue(run("Steve drop", "Steve give DIAMOND 3", "Steve /ninja").endsWith("You need to have 5 Diamonds!\n"));
        // Alex is not an op and lacks the node, so the command prints nothing at all.
        assertEquals("", run("Alex give DIAMOND 5", "Alex /ninja"));
        assertTrue(run("Steve look").contains("[3 DIAMOND") && run("Alex look").endsWith(NORMAL));
    }

    @Test
    public void aNinjaIsInvisibleWhileSneaking() {
        assertTrue(run("Steve /ninja", "Steve sneak", "Steve look").contains("INVISIBILITY"));
        assertFalse(run("Steve unsneak", "Steve look").contains("INVISIBILITY"));
        // Invisibility stays while Steve sneaks past the end of the ninja time. The other effects
        // have expired, so invisibility leads the list.
        assertTrue(run("Steve sneak", "tick 600", "Steve look").contains("effects [INVISIBILITY"));
        run("Steve unsneak");
        assertNormal("Steve");
    }

    @Test
    public void aNinjaCannotCheat() {
        assertTrue(run("Steve /ninja", "Steve drop", "Steve click").endsWith(
                "Ninja!\nPlayerDropItemEvent cancelled\nSteve's inventory is closed\nInventoryClickEvent cancelled\n"));
        String said = run("Steve rightclick CHEST", "Steve rightclick FURNACE", "Steve hold 3", "Steve rightclick STONE",
                "Steve leftclick CHEST");
        // Splitting on the cancel text gives four pieces, one more than the three blocked actions:
        // the right-clicks on CHEST and FURNACE and the hold. The STONE click and the left click
        // pass.
        assertEquals(4, said.split("No Cheating!\nPlayer(Interact|ItemHeld)Event cancelled").length);
        assertEquals("", run("Alex drop", "Alex click", "Alex rightclick CHEST", "Alex hold 3"));
    }

    @Test
    public void aNinjaTakesNoDamage() {
        assertEquals("EntityDamageEvent cancelled\nEntityDamageEvent cancelled\nAlex takes FALL damage\n",
                run("Steve /ninja", "Steve damage FALL", "Steve damage ENTITY_ATTACK", "Alex damage FALL"));
    }

    @Test
    public void aNinjaWhoQuitsIsBackToNormalOnTheNextJoin() {
        // Steve quits while still a ninja; his rejoin must print nothing and give back his stone.
        run("Steve give STONE 1", "Steve hold 1", "Steve /ninja", "Alex quit", "Steve quit");
        assertEquals("", run("Steve join"));
        assertTrue(run("Steve look").contains("1 STONE"));
        assertNormal("Steve");
        assertTrue(run("Alex join").contains(HINT));
    }
}
