// Stand-in for Minecraft 1.7.10 (not the game's code): chat formatting codes, a section sign and a letter.
package net.minecraft.util;

public enum EnumChatFormatting {
    GOLD('6'), RED('c'), RESET('r');

    private final char code;

    EnumChatFormatting(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
