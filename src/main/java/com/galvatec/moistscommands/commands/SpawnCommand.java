/*
 * Implements /spawn for players: after the same cooldown pattern as the other teleport commands,
 * it fetches a spawn point from the world provider and teleports there through Teleport.tpWithBack
 * with the configured delay.
 */
package com.galvatec.moistscommands.commands;

import com.galvatec.moistscommands.MoistsCommands;
import com.galvatec.moistscommands.config.Config;
import com.galvatec.moistscommands.helper.DelayedEventHelper;
import com.galvatec.moistscommands.helper.Location;
import com.galvatec.moistscommands.helper.Teleport;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StringUtils;
import net.minecraft.world.World;

public class SpawnCommand extends CommandBase {

    @Override
    public String func_71517_b() {

        return "spawn";
    }

    @Override
    public String func_71518_a(ICommandSender icommandsender) {

        // Returns an empty usage string, so there is no usage text to show.
        return "";
    }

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
            if((Config.spawnCooldown > 0 && DelayedEventHelper.checkCommandCooldown(player, "spawn", world.func_82737_E()))){
                
                chatString.append(EnumChatFormatting.RED).append("/").append(this.func_71517_b()).append(" is on cooldown! (").append(StringUtils.func_76337_a(Math.toIntExact(DelayedEventHelper.commandCooldownTime(player, this.func_71517_b())))).append(")");
                sender.func_145747_a(new ChatComponentText(chatString.toString()));
                return;
            } 

            // Add cooldown
            if (Config.spawnCooldown > 0) {
                
                // Unlike /back, the cooldown starts on every use that passes the check, e.g.
                // spawnCooldown 60 adds 1200 to the current world value.
                DelayedEventHelper.addCommandCooldown(player, this.func_71517_b(), world.func_82737_E() + (20L * Config.spawnCooldown));
            }

            // Teleport
            ChunkCoordinates possibleSpawn = world.field_73011_w.getRandomizedSpawnPoint();
            chatString.append("Teleporting to spawn");
            // Each spawn field gets 0.5 added, e.g. 100 becomes 100.5; the remaining constructor
            // values are fixed, and the delay is secondsDelay times 20.
            Teleport.tpWithBack(player, new Location(possibleSpawn.field_71574_a + 0.5D, possibleSpawn.field_71572_b + 0.5D, possibleSpawn.field_71573_c + 0.5D, 0.0f, 90.0f, 0), Config.secondsDelay * 20, chatString);
        }
        catch (Exception e) {

            MoistsCommands.LOG.catching(e);
        }
    }
}
