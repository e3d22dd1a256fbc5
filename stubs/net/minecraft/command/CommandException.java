// Stand-in for Minecraft 1.7.10 (not the game's code): a command's failure, shown to its sender in red.
package net.minecraft.command;

public class CommandException extends RuntimeException {
    public CommandException(String message) { super(message); }
}
