// Stand-in for Minecraft 1.7.10 (not the game's code): text helpers.
package net.minecraft.util;

public class StringUtils {
    /** Ticks, at 20 a second, as m:ss. */
    public static String func_76337_a(int ticks) {
        int seconds = ticks / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
