// Stand-in for Minecraft 1.7.10 (not the game's code): the base of server commands and their lookups.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public abstract class CommandBase implements ICommand {
    /** The permission level the command needs. */
    public int func_82362_a() { return 4; }

    public List<String> func_71516_a(ICommandSender sender, String[] args) { return null; }

    /** The sender as a player. */
    public static EntityPlayerMP func_71521_c(ICommandSender sender) {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
        throw new PlayerNotFoundException("Only a player can do that");
    }

    /** The options that start with the last argument, ignoring case. */
    public static List<String> func_71530_a(String[] args, String... options) {
        String last = args[args.length - 1];
        List<String> matches = new ArrayList<>();
        for (String option : options) {
            if (option.regionMatches(true, 0, last, 0, last.length())) matches.add(option);
        }
        return matches;
    }

    /** An online player by name. */
    public static EntityPlayerMP func_82359_c(ICommandSender sender, String name) {
        EntityPlayerMP player = func_71521_c(sender).field_70170_p.players.get(name);
        if (player == null) throw new PlayerNotFoundException("Player '" + name + "' cannot be found");
        return player;
    }
}
