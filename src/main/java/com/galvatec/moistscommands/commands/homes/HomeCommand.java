/*
 * Implements /home: the argument 'list' prints the player's homes with the count and configured
 * limit, and any other name (default 'home') is looked up and, if found and not on cooldown,
 * teleported to through Teleport.tpWithBack. Tab completion offers 'list' followed by the player's
 * home names in sorted order. Exceptions are logged rather than propagated.
 */
package com.galvatec.moistscommands.commands.homes;

import com.galvatec.moistscommands.MoistsCommands;
import com.galvatec.moistscommands.config.Config;
import com.galvatec.moistscommands.helper.DelayedEventHelper;
import com.galvatec.moistscommands.helper.Location;
import com.galvatec.moistscommands.helper.PlayerLocation;
import com.galvatec.moistscommands.helper.Teleport;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StringUtils;
import net.minecraft.world.World;

public class HomeCommand extends CommandBase {

    @Override
    public String func_71517_b() {

        return "home";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {

        return "home <home name> (optional)";
    }

    public boolean func_71519_b(ICommandSender sender) {

        return sender instanceof EntityPlayer;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {

        // With no argument the home named 'home' is used.
        String homeName = "home";
        if (args.length > 0) {

            homeName = args[0];
        }

        try {

            // Setup
            EntityPlayerMP player = func_71521_c(sender);
            World world = player.field_70170_p;
            StringBuilder chatString = new StringBuilder();

            // if user wants to list homes
            if (homeName.equals("list")) {

                HashMap<String, Location> playerHomes = PlayerLocation.listPlayerHomes(player);
                // A null map and an empty map both lead to the red 'None found' reply showing 0.
                if (playerHomes != null && !playerHomes.isEmpty()) {

                    chatString.append("Your Homes (").append(EnumChatFormatting.GOLD).append(PlayerLocation.getHomeCount(player));
                    // A maxHomes of 0 leaves out the limit, e.g. three homes with maxHomes 5 show
                    // 'Your Homes (3/5): ', and with 0 show 'Your Homes (3): '.
                    if (Config.maxHomes != 0) {

                        chatString.append(EnumChatFormatting.RESET).append("/").append(EnumChatFormatting.GOLD).append(Config.maxHomes);
                    }
                    chatString.append(EnumChatFormatting.RESET).append("): ");

                    for (String name : playerHomes.keySet()) {

                        // A comma goes before every name except the first key the map iterates,
                        // e.g. homes a, b, c in iteration order print as 'a, b, c'.
                        if (!playerHomes.keySet().iterator().next().equals(name)) {

                            chatString.append(", ");
                        }
                        chatString.append(EnumChatFormatting.GOLD).append(name).append(EnumChatFormatting.RESET);
                    }
                    sender.func_145747_a(new ChatComponentText(chatString.toString()));
                }
                else {

                    chatString.append(EnumChatFormatting.RED).append("Your Homes (").append(EnumChatFormatting.GOLD).append(0);
                    if (Config.maxHomes != 0) {

                        chatString.append(EnumChatFormatting.RED).append("/").append(EnumChatFormatting.GOLD).append(Config.maxHomes);
                    }
                    chatString.append(EnumChatFormatting.RED).append("): None found!");
                    sender.func_145747_a(new ChatComponentText(chatString.toString()));
                }
                return;
            }

            // Otherwise it is a regular home
            Location home = PlayerLocation.getHome(player, homeName);
            // A missing home is reported before the cooldown check, so it neither starts a
            // cooldown nor is held back by one.
            if (home == null) {

                chatString.append(EnumChatFormatting.RED).append("Could not find home '").append(EnumChatFormatting.GOLD).append(homeName).append(EnumChatFormatting.RED).append("'!");
                player.func_145747_a(new ChatComponentText(chatString.toString()));
                return;
            }

            // Cooldown checks
            if (Config.homeCooldown <= 0 || !DelayedEventHelper.checkCommandCooldown(player, this.func_71517_b(), world.func_82737_E())) {

                // Add cooldown
                if (Config.homeCooldown > 0) {

                    // E.g. homeCooldown 5 sets the end to the current world value plus 100.
                    DelayedEventHelper.addCommandCooldown(player, this.func_71517_b(), world.func_82737_E() + (20L * Config.homeCooldown));
                }

                // Teleport home
                chatString.append("Teleporting to '").append(EnumChatFormatting.GOLD).append(homeName).append(EnumChatFormatting.RESET).append("'");
                // The delay is secondsDelay times 20, e.g. 2 gives 40.
                Teleport.tpWithBack(player, home, Config.secondsDelay * 20, chatString);
            }
            else {

                // Math.toIntExact throws if the remaining time exceeds int range; the catch then
                // logs it and no reply is sent.
                chatString.append(EnumChatFormatting.RED).append("/").append(this.func_71517_b()).append(" is on cooldown! (").append(StringUtils.func_76337_a(Math.toIntExact(DelayedEventHelper.commandCooldownTime(player, this.func_71517_b())))).append(")");
                player.func_145747_a(new ChatComponentText(chatString.toString()));
            }
        }
        catch (Exception e) {

            MoistsCommands.LOG.catching(e);
        }
    }

    @Override
    public List<String> func_71516_a(ICommandSender sender, String[] args) {

        try {

            // Compile list of homes, then sort with "list" first and the rest alphabetically
            EntityPlayerMP player = func_71521_c(sender);
            // Copying the key set into a new HashSet keeps the added 'list' entry out of the
            // stored homes map.
            HashSet<String> strings = new HashSet<>(PlayerLocation.storedLocations.get(player.func_110124_au()).playerHomes.keySet());
            strings.add("list");
            String[] homesArray = strings.toArray(new String[0]);
            // The comparator puts 'list' before everything else and orders the rest by
            // String.compareTo, which is case-sensitive, e.g. {mine, Base, list} sorts to list,
            // Base, mine.
            Arrays.sort(homesArray, (k1, k2) -> {

                if (Objects.equals(k1, "list")) {
                    return -1;
                }
                else if (Objects.equals(k2, "list")) {
                    return 1;
                }
                return k1.compareTo(k2);
            });

            // Return sorted list for tab completion
            return func_71530_a(args, homesArray);
        }
        catch (Exception e) {

            // On any failure the error is logged and the superclass default is used.
            MoistsCommands.LOG.catching(e);
        }

        return super.func_71516_a(sender, args);
    }
}
