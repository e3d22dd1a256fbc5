/*
 * Checks loading in an empty game folder, which must write the listed config keys with their
 * defaults and register the home commands, and loading a file whose max_homes exceeds its range.
 */
package com.galvatec.moistscommands;

import static com.galvatec.moistscommands.Console.plain;
import static com.galvatec.moistscommands.Console.run;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModLoadTest {

    @Rule
    public TemporaryFolder game = new TemporaryFolder();

    private String configText() throws Exception {
        return new String(Files.readAllBytes(new File(game.getRoot(), "config/moistscommands.cfg").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void freshGameWritesDefaultConfigAndRegistersCommands() throws Exception {
        String out = plain(run(game.getRoot(), "client", "Alice /home list"));

        // Command names print in TreeMap order, so these five must appear in a row; other names,
        // such as tpa, can follow /spawn.
        assertTrue(out, out.contains("commands: /back /delhome /home /sethome /spawn"));
        assertTrue(out, out.contains("[Alice] Your Homes (0/1): None found!"));
        String config = configText();
        for (String line : new String[] {"max_homes=1", "delay=0", "home_cooldown=0", "spawn_cooldown=0", "back_cooldown=0", "save_interval=300"}) {
            assertTrue(config, config.contains(line));
        }
    }

    @Test
    public void outOfRangeConfigValueLoadsClamped() throws Exception {
        game.newFolder("config");
        Files.write(new File(game.getRoot(), "config/moistscommands.cfg").toPath(), "general {\n    max_homes=5000\n}\n".getBytes(StandardCharsets.UTF_8));

        String out = plain(run(game.getRoot(), "server", "Alice /home list"));

        // 5000 loads as 999, the top of the max_homes range, which the list shows as the limit.
        assertTrue(out, out.contains("Your Homes (0/999): None found!"));
    }
}
