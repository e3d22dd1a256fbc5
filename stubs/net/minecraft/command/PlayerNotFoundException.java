// Stand-in for Minecraft 1.7.10 (not the game's code): no such player.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException(String message) { super(message); }
}
