/*
 * Implements /sethome: it stores a named home through PlayerLocation.setHome, with the name
 * defaulting to 'home', passes along whether the sender may ignore the home limit, and reports
 * success or the limit failure in chat.
 */
package com.galvatec.moistscommands.commands.homes;

import com.galvatec.moistscommands.MoistsCommands;
import com.galvatec.moistscommands.helper.PlayerLocation;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class SethomeCommand extends CommandBase {

    @Override
    public String func_71517_b() {

        return "sethome";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {

        return "sethome <home>";
    }

    public boolean func_71519_b(ICommandSender sender) {

        return sender instanceof EntityPlayer;
    }

    /**
     * The result is handed to setHome as the flag that allows ignoring the home limit; it comes
     * from the sender's func_70003_b check with this command's func_82362_a value and name.
     */
    public boolean canCommandSenderUseBypassLimit(ICommandSender sender) {

        return sender.func_70003_b(this.func_82362_a(), this.func_71517_b());
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {

        // Defaults to 'home' when no argument is given; only the first argument is used.
        String homeName = "home";
        if (args.length > 0) {

            homeName = args[0];
        }

        try {

            // Setup
            EntityPlayerMP player = func_71521_c(sender);
            StringBuilder chatString = new StringBuilder();

            // Run sethome, reporting failures if too many homes and player does not have permission to ignore that limit
            boolean success = PlayerLocation.setHome(player, homeName, canCommandSenderUseBypassLimit(sender));
            // Every false result is reported as too many homes, since that is the only failure
            // message here.
            if (success) {

                chatString.append("Set new home '").append(EnumChatFormatting.GOLD).append(homeName).append(EnumChatFormatting.RESET).append("'");
            }
            else {

                chatString.append(EnumChatFormatting.RED).append("Too many homes! Could not set home '").append(EnumChatFormatting.GOLD).append(homeName).append(EnumChatFormatting.RED).append("'!");
            }

            sender.func_145747_a(new ChatComponentText(chatString.toString()));
        }
        catch (Exception e) {

            MoistsCommands.LOG.catching(e);
        }
    }
}
