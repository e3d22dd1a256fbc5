// Stand-in for Minecraft 1.7.10 (not the game's code): a chat message of plain text with formatting codes.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;

    public ChatComponentText(String text) { this.text = text; }

    @Override
    public String toString() { return text; }
}
