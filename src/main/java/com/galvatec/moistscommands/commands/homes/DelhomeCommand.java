/*
 * Implements /delhome: it removes a named home, defaulting to 'home', through
 * PlayerLocation.delHome and reports the outcome in chat, and it offers the player's stored home
 * names for tab completion.
 */
package com.galvatec.moistscommands.commands.homes;

import com.galvatec.moistscommands.MoistsCommands;
import com.galvatec.moistscommands.helper.PlayerLocation;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class DelhomeCommand extends CommandBase {

    @Override
    public String func_71517_b() {

        return "delhome";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {

        return "delhome <home>";
    }

    public boolean func_71519_b(ICommandSender sender) {

        return sender instanceof EntityPlayer;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {

        // Without an argument the default name 'home' is used, as in /home and /sethome; arguments
        // after the first are ignored.
        String homeName = "home";
        if (args.length > 0) {

            homeName = args[0];
        }

        try {

            // Setup
            EntityPlayerMP player = func_71521_c(sender);
            StringBuilder chatString = new StringBuilder();

            // Run delhome
            boolean success = PlayerLocation.delHome(player, homeName);
            // Every false result is reported as a missing home.
            if (success) {

                chatString.append("Deleted home '").append(EnumChatFormatting.GOLD).append(homeName).append(EnumChatFormatting.RESET).append("'");
            }
            else {

                chatString.append(EnumChatFormatting.RED).append("Could not find home '").append(EnumChatFormatting.GOLD).append(homeName).append(EnumChatFormatting.RED).append("'!");
            }

            sender.func_145747_a(new ChatComponentText(chatString.toString()));
        }
        catch (Exception e) {

            MoistsCommands.LOG.catching(e);
        }
    }

    @Override
    public List<String> func_71516_a(ICommandSender sender, String[] args) {

        try {

            EntityPlayerMP player = func_71521_c(sender);
            // Candidates are the player's stored home names from storedLocations, passed with the
            // typed arguments to func_71530_a.
            return func_71530_a(args, PlayerLocation.storedLocations.get(player.func_110124_au()).playerHomes.keySet().toArray(new String[0]));
        }
        catch (Exception e) {

            // Any failure while gathering names is logged and the superclass default is returned
            // instead.
            MoistsCommands.LOG.catching(e);
        }

        return super.func_71516_a(sender, args);
    }
}
