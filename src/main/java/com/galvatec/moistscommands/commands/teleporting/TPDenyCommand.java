package com.galvatec.moistscommands.commands.teleporting;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Like TPACommand, this command is limited to player senders.
 */
public class TPDenyCommand extends CommandBase {
    public String func_71517_b() {
        return "tpdeny";
    }

    public String func_71518_a(ICommandSender sender) {
        return "tpdeny";
    }

    public boolean func_71519_b(ICommandSender sender) {
        // True only for a player sender; any other sender type gets false.
        if (sender instanceof EntityPlayer) {
            return true;
        } else {
            return false;
        }
    }

    public void func_71515_b(ICommandSender sender, String[] args) {
    }
}
