/*
 * Each test may write a config file, then runs one console script on the dedicated-server side in
 * a fresh temporary game folder and checks the chat lines and the positions printed by its where
 * lines.
 */
package com.galvatec.moistscommands;

import static com.galvatec.moistscommands.Console.plain;
import static com.galvatec.moistscommands.Console.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Homes, /back, /spawn, delays, cooldowns and locations.dat, through the console host.
 */
public class HomesTest {

    @Rule
    public TemporaryFolder game = new TemporaryFolder();

    /**
     * A null config writes no file, so the mod runs with its defaults, among them one home and no
     * delay.
     */
    private String play(String config, String... lines) throws Exception {
        if (config != null) {
            game.newFolder("config");
            Files.write(new File(game.getRoot(), "config/moistscommands.cfg").toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        return plain(run(game.getRoot(), "server", lines));
    }

    /** The "where" lines of the output, one per call. */
    private static String[] positions(String out) {
        // Keeps only lines containing ' is at ', cut before ', yaw', so index 0 is the first where
        // of the script.
        return Arrays.stream(out.split("\n")).filter(line -> line.contains(" is at ")).map(line -> line.replaceAll(", yaw.*", "")).toArray(String[]::new);
    }

    @Test
    public void homeLimitOverwriteAndOpBypass() throws Exception {
        // Bob, not an op, is held to one home yet may still move his existing 'a'; Alice, once op,
        // sets a second home past the limit, which the list shows as 2/1.
        String out = play(null, "Bob /sethome a", "Bob /sethome b", "Bob move 1 2 3", "Bob /sethome a", "Bob /home list",
                "Alice op", "Alice /sethome a", "Alice /sethome b", "Alice /home list");

        assertTrue(out, out.contains("[Bob] Too many homes! Could not set home 'b'!"));
        assertTrue(out, out.contains("[Bob] Your Homes (1/1): a"));
        assertTrue(out, out.contains("[Alice] Set new home 'b'"));
        assertTrue(out, out.contains("[Alice] Your Homes (2/1): a, b"));
    }

    @Test
    public void homeSpawnAndDelhomeMoveAndReply() throws Exception {
        // /sethome with no name stores 'home'; /spawn lands on 0.5 64.5 0.5 with yaw 90, not on
        // the 0 64 0 where the host places a joining player.
        String out = play(null, "Alice move 10 70 -5", "Alice /sethome", "Alice /spawn", "Alice where", "Alice /home", "Alice where",
                "Alice /home nowhere", "Alice /delhome nowhere", "Alice /delhome", "Alice /home list");

        assertTrue(out, out.contains("[Alice] Teleporting to spawn."));
        assertTrue(out, out.contains("Alice is at 0.5 64.5 0.5, yaw 90.0, pitch 0.0"));
        assertTrue(out, out.contains("[Alice] Teleporting to 'home'."));
        assertTrue(out, out.contains("Alice is at 10.0 70.0 -5.0, yaw 0.0, pitch 0.0"));
        assertTrue(out, out.contains("[Alice] Could not find home 'nowhere'!\n[Alice] Could not find home 'nowhere'!"));
        assertTrue(out, out.contains("[Alice] Deleted home 'home'"));
        assertTrue(out, out.contains("[Alice] Your Homes (0/1): None found!"));
    }

    @Test
    public void tabCompletesHomeNames() throws Exception {
        String out = play(null, "Alice op", "Alice /sethome beta", "Alice /sethome alpha", "Alice /sethome Gamma",
                "Alice tab /home", "Alice tab /home a", "Alice tab /delhome g");

        // Bare /home lists 'list' first, then the homes in case-sensitive order, Gamma before
        // alpha; a typed prefix matches regardless of case, as 'g' finds Gamma.
        assertTrue(out, out.contains("Alice tab: [list, Gamma, alpha, beta]"));
        assertTrue(out, out.contains("Alice tab: [alpha]"));
        assertTrue(out, out.contains("Alice tab: [Gamma]"));
    }

    @Test
    public void backReturnsBeforeTeleportAndToPlaceOfDeath() throws Exception {
        // /back returns from /spawn to 5 65 5; death puts Alice at the host's 0 64 0, and /back
        // then takes her to where she died.
        String[] at = positions(play(null, "Alice move 5 65 5", "Alice /spawn", "Alice /back", "Alice where",
                "Alice move 7 66 7", "Alice die", "Alice where", "Alice /back", "Alice where"));

        assertEquals("Alice is at 5.0 65.0 5.0", at[0]);
        assertEquals("Alice is at 0.0 64.0 0.0", at[1]);
        assertEquals("Alice is at 7.0 66.0 7.0", at[2]);
    }

    @Test
    public void delayMovesOnlyAfterItsTicks() throws Exception {
        // Two seconds are 40 ticks at 20 per second, so Alice is still at 3 64 3 after 36 ticks
        // and at spawn after 44.
        String out = play("general {\n    delay=2\n}\n", "Alice move 3 64 3", "Alice /spawn", "Alice where",
                "tick 36", "Alice where", "tick 8", "Alice where");

        assertTrue(out, out.contains("[Alice] Teleporting to spawn in 2 seconds."));
        String[] at = positions(out);
        assertEquals("Alice is at 3.0 64.0 3.0", at[0]);
        assertEquals("Alice is at 3.0 64.0 3.0", at[1]);
        assertEquals("Alice is at 0.5 64.5 0.5", at[2]);
    }

    @Test
    public void cooldownRefusesUntilItRunsOut() throws Exception {
        // The second /home, right after the first, is refused with 0:03 left; after 61 ticks, past
        // the 60 of three seconds, it lands on the home at 0 64 0. The first /back returns to 9 9
        // 9; the second, at once, is refused.
        String out = play("cooldowns {\n    home_cooldown=3\n    back_cooldown=1\n}\n", "Alice /sethome", "Alice /home",
                "Alice move 9 9 9", "Alice /home", "Alice where", "tick 61", "Alice /home", "Alice where",
                "Alice /back", "Alice /back", "Alice where");

        assertTrue(out, out.contains("[Alice] /home is on cooldown! (0:03)"));
        assertTrue(out, out.contains("[Alice] /back is on cooldown! (0:01)"));
        String[] at = positions(out);
        assertEquals("Alice is at 9.0 9.0 9.0", at[0]);
        assertEquals("Alice is at 0.0 64.0 0.0", at[1]);
        assertEquals("Alice is at 9.0 9.0 9.0", at[2]);
    }

    @Test
    public void locationsAreSavedAtStopAndReadAtNextStart() throws Exception {
        // The first run leaves a home and a place of death, which the second run must read back
        // from world/locations.dat.
        play(null, "Alice move 2 70 2", "Alice /sethome a", "Alice move 8 80 8", "Alice die");
        assertTrue(new File(game.getRoot(), "world/locations.dat").isFile());

        String out = play(null, "Alice /home list", "Alice /back", "Alice where", "Alice /home a", "Alice where");

        assertTrue(out, out.contains("[Alice] Your Homes (1/1): a"));
        String[] at = positions(out);
        assertEquals("Alice is at 8.0 80.0 8.0", at[0]);
        assertEquals("Alice is at 2.0 70.0 2.0", at[1]);
    }

    @Test
    public void unreadableLocationsFileIsNotOverwritten() throws Exception {
        byte[] damaged = "not a save".getBytes(StandardCharsets.UTF_8);
        // The unreadable file must survive the run: the mod still sets a home, and any file in
        // world holding the same bytes counts, whatever its name.
        Files.write(game.newFolder("world").toPath().resolve("locations.dat"), damaged);

        String out = play(null, "Alice /sethome a", "Alice /home list");

        assertTrue(out, out.contains("[Alice] Your Homes (1/1): a"));
        boolean kept = false;
        for (File file : new File(game.getRoot(), "world").listFiles()) kept |= Arrays.equals(damaged, Files.readAllBytes(file.toPath()));
        assertTrue(kept);
    }
}
