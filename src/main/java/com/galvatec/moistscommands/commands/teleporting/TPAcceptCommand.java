/*
 * Lets a player accept every pending teleport request aimed at them. takeRequestsTo removes the
 * requests from Teleport.requests, and each requester is moved to the accepting player's current
 * spot. Teleport.tpWithBack stores each requester's previous position, applies the configured
 * delay and sends the requester the message built here.
 */
package com.galvatec.moistscommands.commands.teleporting;

import com.galvatec.moistscommands.MoistsCommands;
import com.galvatec.moistscommands.config.Config;
import com.galvatec.moistscommands.helper.Location;
import com.galvatec.moistscommands.helper.Teleport;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class TPAcceptCommand extends CommandBase {
    public String func_71517_b() {
        return "tpaccept";
    }

    public String func_71518_a(ICommandSender sender) {
        return "tpaccept";
    }

    public boolean func_71519_b(ICommandSender sender) {
        return sender instanceof EntityPlayer;
    }

    public void func_71515_b(ICommandSender sender, String[] args) {

        try {

            // Setup
            EntityPlayerMP player = func_71521_c(sender);
            // Taking the requests removes them at once, so the same request cannot be accepted
            // twice or denied afterwards.
            List<Teleport.TeleportRequest> requests = Teleport.takeRequestsTo(player);

            if (requests.isEmpty()) {

                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You have no pending teleport requests!"));
                return;
            }

            // Bring each requester here
            for (Teleport.TeleportRequest request : requests) {

                sender.func_145747_a(new ChatComponentText("Accepted the teleport request from " + EnumChatFormatting.GOLD + request.sender().func_70005_c_() + EnumChatFormatting.RESET));
                // tpWithBack finishes this text with either "." or " in N seconds." before sending
                // it to the requester.
                StringBuilder chatString = new StringBuilder("Teleporting to ").append(EnumChatFormatting.GOLD).append(player.func_70005_c_()).append(EnumChatFormatting.RESET);
                // The Location is captured now, so a delayed move lands where the accepter stood
                // when accepting. Seconds become ticks at 20 per second; a delay of 3 gives 60
                // ticks.
                Teleport.tpWithBack(request.sender(), new Location(player), Config.secondsDelay * 20, chatString);
            }
        }
        catch (Exception e) {

            MoistsCommands.LOG.catching(e);
        }
    }
}
