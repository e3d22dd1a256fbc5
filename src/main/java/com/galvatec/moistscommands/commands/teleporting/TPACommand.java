/*
 * Handles a player asking to teleport to another online player. It records a sender/target pair in
 * Teleport.requests, confirms to the sender and tells the target to answer with /tpaccept or
 * /tpdeny. Nothing moves here; TPAcceptCommand and TPDenyCommand later take the pairs aimed at the
 * target.
 */
package com.galvatec.moistscommands.commands.teleporting;

import com.galvatec.moistscommands.MoistsCommands;
import com.galvatec.moistscommands.helper.Teleport;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class TPACommand extends CommandBase {
    public String func_71517_b() {
        return "tpa";
    }

    public String func_71518_a(ICommandSender sender) {
        return "tpa <player>";
    }

    public boolean func_71519_b(ICommandSender sender) {
        // Gives true only for player senders, because a request needs a player on each side.
        return sender instanceof EntityPlayer;
    }

    public void func_71515_b(ICommandSender sender, String[] args) {

        try {

            // Setup
            EntityPlayerMP player = func_71521_c(sender);
            StringBuilder chatString = new StringBuilder();

            if (args.length == 0) {

                // With no argument there is no target, so the usage text from func_71518_a is sent
                // in red and nothing is stored.
                chatString.append(EnumChatFormatting.RED).append("Usage: /").append(this.func_71518_a(sender));
                sender.func_145747_a(new ChatComponentText(chatString.toString()));
                return;
            }

            // Send the request to the named online player
            EntityPlayerMP target = func_82359_c(sender, args[0]);
            // Teleport.requests is a set keyed on both players, so a repeat /tpa to the same
            // player adds nothing new. The pair is removed by Teleport.takeRequestsTo when the
            // target answers.
            Teleport.requests.add(new Teleport.TeleportRequest(player, target));
            chatString.append("Sent a teleport request to ").append(EnumChatFormatting.GOLD).append(target.func_70005_c_()).append(EnumChatFormatting.RESET);
            sender.func_145747_a(new ChatComponentText(chatString.toString()));
            target.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + player.func_70005_c_() + EnumChatFormatting.RESET + " wants to teleport to you: /tpaccept or /tpdeny"));
        }
        catch (PlayerNotFoundException e) {

            // The name as typed is echoed back in gold between red text.
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Could not find player '" + EnumChatFormatting.GOLD + args[0] + EnumChatFormatting.RED + "'!"));
        }
        catch (Exception e) {

            // Any other failure is only logged, so the sender gets no chat reply.
            MoistsCommands.LOG.catching(e);
        }
    }
}
