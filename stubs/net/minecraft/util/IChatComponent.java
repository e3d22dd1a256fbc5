// Stand-in for Minecraft 1.7.10 (not the game's code): a chat message; its text is its toString.
package net.minecraft.util;

public interface IChatComponent {}
