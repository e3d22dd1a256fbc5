package com.galvatec.moistscommands.commands.teleporting;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Shares the sender check with tpaccept and tpdeny, so only player senders are accepted.
 */
public class TPACommand extends CommandBase {
    public String func_71517_b() {
        return "tpa";
    }

    public String func_71518_a(ICommandSender sender) {
        return "tpa <player>";
    }

    public boolean func_71519_b(ICommandSender sender) {
        // True only for a player sender; console and other non-player senders get false.
        if (sender instanceof EntityPlayer) {
            return true;
        } else {
            return false;
        }
    }

    public void func_71515_b(ICommandSender sender, String[] args) {
    }
}
