/*
 * Types max_homes=3 and delay=2 into the client config screen through the console host, then
 * checks that both reach config/moistscommands.cfg and that /home list and /spawn in the same run
 * already use them.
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

public class ConfigScreenTest {

    @Rule
    public TemporaryFolder game = new TemporaryFolder();

    @Test
    public void valuesTypedIntoTheScreenReachTheFileAndTheCommands() throws Exception {
        // The commands follow the config line in one process, so the 3 homes and 2 seconds they
        // report show the saved values are applied without a restart.
        String out = plain(run(game.getRoot(), "client", "config max_homes=3 delay=2", "Alice /home list", "Alice /spawn"));

        String config = new String(Files.readAllBytes(new File(game.getRoot(), "config/moistscommands.cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(config, config.contains("max_homes=3") && config.contains("delay=2"));
        assertTrue(out, out.contains("[Alice] Your Homes (0/3): None found!"));
        assertTrue(out, out.contains("[Alice] Teleporting to spawn in 2 seconds."));
    }
}
