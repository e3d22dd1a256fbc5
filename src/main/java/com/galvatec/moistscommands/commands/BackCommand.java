/*
 * Implements /back for players: it refuses while a per-player cooldown is active, starts a
 * cooldown only when a stored last location exists, then hands that location to
 * Teleport.tpWithBack with the configured delay. Any exception is logged rather than passed on to
 * the command system.
 */
package com.galvatec.moistscommands.commands;

import com.galvatec.moistscommands.MoistsCommands;
import com.galvatec.moistscommands.config.Config;
import com.galvatec.moistscommands.helper.DelayedEventHelper;
import com.galvatec.moistscommands.helper.Location;
import com.galvatec.moistscommands.helper.PlayerLocation;
import com.galvatec.moistscommands.helper.Teleport;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StringUtils;
import net.minecraft.world.World;

public class BackCommand extends CommandBase {

    @Override
    public String func_71517_b() {

        return "back";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {

        return "back";
    }

    /**
     * Only player senders pass this check.
     */
    public boolean func_71519_b(ICommandSender sender) {

        return sender instanceof EntityPlayer;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {

        try {

            // Setup
            EntityPlayerMP player = func_71521_c(sender);
            World world = player.field_70170_p;
            StringBuilder chatString = new StringBuilder();

            // Cooldown checks
            if((Config.backCooldown > 0 && DelayedEventHelper.checkCommandCooldown(player, this.func_71517_b(), world.func_82737_E()))){

                // Math.toIntExact throws if the remaining cooldown does not fit an int, and the
                // catch below logs that.
                chatString.append(EnumChatFormatting.RED).append("/").append(this.func_71517_b()).append(" is on cooldown! (").append(StringUtils.func_76337_a(Math.toIntExact(DelayedEventHelper.commandCooldownTime(player, this.func_71517_b())))).append(")");
                sender.func_145747_a(new ChatComponentText(chatString.toString()));
                return;
            }

            // Add cooldown, only when there is a location to return to
            if (Config.backCooldown > 0 && PlayerLocation.getLastLocation(player) != null) {

                // The end value is the current world value plus 20 per configured second, e.g.
                // backCooldown 10 adds 200.
                DelayedEventHelper.addCommandCooldown(player, this.func_71517_b(), world.func_82737_E() + (20L * Config.backCooldown));
            }

            // Teleport back
            chatString.append("Returning to last location");
            // tpWithBack runs only when a stored location exists; otherwise the player is told.
            Location loc = PlayerLocation.getLastLocation(player);

            if (loc != null) {

                // The delay is also scaled by 20, e.g. secondsDelay 3 passes 60, and chatString
                // carries the prepared message.
                Teleport.tpWithBack(player, loc, Config.secondsDelay * 20, chatString);
            }
            else {

                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "No last location to return to!"));
            }
        }
        catch (Exception e) {

            MoistsCommands.LOG.catching(e);
        }
    }
}
