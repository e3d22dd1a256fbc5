// Stand-in for Minecraft 1.7.10 (not the game's code): who runs a command.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    /** The sender's name. */
    String func_70005_c_();

    /** Sends a chat message to the sender. */
    void func_145747_a(IChatComponent message);

    /** May the sender use commands of that permission level. */
    boolean func_70003_b(int level, String command);
}
