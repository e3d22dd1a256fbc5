package com.galvatec.moistscommands;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Runs the console host (stubs/host/ConsoleHost) in a JVM of its own, as the README's start
 * command does, so each run loads the mod afresh.
 */
public final class Console {

    private Console() {}

    /**
     * Feeds the lines, then "stop", and returns all that the host printed.
     */
    public static String run(File gameDir, String side, String... lines) throws Exception {
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "host.ConsoleHost", side, gameDir.getPath())
                .redirectErrorStream(true).start();
        try (Writer input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            input.write(String.join("\n", lines) + "\nstop\n");
        }
        try (Scanner output = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            String printed = output.hasNext() ? output.next() : "";
            process.waitFor();
            return printed;
        }
    }

    /**
     * The text without its chat formatting codes.
     */
    public static String plain(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
