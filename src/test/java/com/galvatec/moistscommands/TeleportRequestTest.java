/*
 * Runs each script on the dedicated-server side and asserts the output with its § codes kept, so
 * the colour code around a name and the red code opening an error line are part of each expected
 * string.
 */
package com.galvatec.moistscommands;

import static com.galvatec.moistscommands.Console.run;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * /tpa, /tpaccept and /tpdeny through the console host; chat keeps its formatting codes here.
 */
public class TeleportRequestTest {

    @Rule
    public TemporaryFolder game = new TemporaryFolder();

    @Test
    public void acceptMovesRequesterToTargetAndBackReturnsHer() throws Exception {
        // The last /tpaccept, with the request already used, shows that accepting clears it.
        String out = run(game.getRoot(), "server", "Bob move 20 70 20", "Alice move 1 65 1", "Alice /tpa Bob", "Bob /tpaccept",
                "Alice where", "Alice /back", "Alice where", "Bob /tpaccept");

        assertTrue(out, out.contains("[Bob] \u00a76Alice\u00a7r wants to teleport to you"));
        assertTrue(out, out.contains("[Alice] Teleporting to \u00a76Bob\u00a7r."));
        assertTrue(out, out.contains("Alice is at 20.0 70.0 20.0"));
        // /back after an accepted /tpa returns Alice to 1 65 1, where she stood before it.
        assertTrue(out, out.contains("Alice is at 1.0 65.0 1.0"));
        assertTrue(out, out.contains("[Bob] \u00a7cYou have no pending teleport requests!"));
    }

    @Test
    public void denyTellsRequesterAndLeavesHerWhereSheWas() throws Exception {
        // Bob's /tpaccept after /tpdeny finds nothing, so denying also drops the request, and
        // Carol stays at 2 66 2.
        String out = run(game.getRoot(), "server", "Bob move 20 70 20", "Carol move 2 66 2", "Carol /tpa Bob", "Bob /tpdeny",
                "Bob /tpaccept", "Carol where");

        assertTrue(out, out.contains("[Carol] \u00a76Bob\u00a7c denied your teleport request."));
        assertTrue(out, out.contains("[Bob] \u00a7cYou have no pending teleport requests!"));
        assertTrue(out, out.contains("Carol is at 2.0 66.0 2.0"));
    }

    @Test
    public void missingOrUnknownPlayerAndNothingPendingReplyInRed() throws Exception {
        // /tpa with no name gives the usage line, not a failed lookup.
        String out = run(game.getRoot(), "server", "Alice /tpa Nobody", "Alice /tpa", "Bob /tpdeny");

        assertTrue(out, out.contains("[Alice] \u00a7cCould not find player '\u00a76Nobody\u00a7c'!"));
        assertTrue(out, out.contains("[Alice] \u00a7cUsage: /tpa <player>"));
        assertTrue(out, out.contains("[Bob] \u00a7cYou have no pending teleport requests!"));
    }
}
