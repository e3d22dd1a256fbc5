// Stand-in for Minecraft 1.7.10 (not the game's code): a server command.
package net.minecraft.command;

import java.util.List;

public interface ICommand {
    /** The command's name. */
    String func_71517_b();

    /** Its usage text. */
    String func_71518_a(ICommandSender sender);

    /** May the sender use it. */
    boolean func_71519_b(ICommandSender sender);

    /** Runs it. */
    void func_71515_b(ICommandSender sender, String[] args);

    /** Tab completions for the arguments typed so far. */
    List<String> func_71516_a(ICommandSender sender, String[] args);
}
