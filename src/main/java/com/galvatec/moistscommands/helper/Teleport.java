/*
 * Holds pending player-to-player teleport requests and moves players to a Location, keeping where
 * they were. TPACommand adds requests to the shared set, and the accept and deny commands remove
 * them by target through takeRequestsTo. tpWithBack records the player's current position with
 * PlayerLocation.updateLastLocation and changes dimension when needed. It then either moves the
 * player at once or queues the move with DelayedEventHelper; the second overload also sends a chat
 * message that ends with the delay.
 */
package com.galvatec.moistscommands.helper;

import com.galvatec.moistscommands.config.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class Teleport {
    /**
     * Pending /tpa requests; a repeated request of the same sender and target is kept once.
     */
    public static final HashSet<TeleportRequest> requests = new HashSet<>();

    /**
     * Removes and returns every pending request to the target, for /tpaccept and /tpdeny.
     */
    public static List<TeleportRequest> takeRequestsTo(EntityPlayerMP target) {
        List<TeleportRequest> taken = new ArrayList<>();
        for (TeleportRequest request : requests) {
            // Matches are collected first and removed after the loop, because removing from a
            // HashSet during a for-each over it throws ConcurrentModificationException.
            if (request.target().equals(target)) taken.add(request);
        }
        requests.removeAll(taken);
        return taken;
    }

    /**
     * Equality and hash use both players, which lets the HashSet keep only one copy of a repeated
     * request.
     */
    public static final class TeleportRequest {
        private final EntityPlayerMP sender;
        private final EntityPlayerMP target;

        public TeleportRequest(EntityPlayerMP sender, EntityPlayerMP target) {
            this.sender = sender;
            this.target = target;
        }

        public String toString() {
            return "TeleportRequest[" +
                    "sender=" + sender + "," +
                    "target=" + target + ']';
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + ((sender != null) ? sender.hashCode() : 0);
            result = 31 * result + ((target != null) ? target.hashCode() : 0);
            return result;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other != null) {
                return other.getClass() == this.getClass()
                       && Objects.equals(((TeleportRequest) other).sender, sender)
                       && Objects.equals(((TeleportRequest) other).target, target);
            } else return false;
        }

        public EntityPlayerMP sender() {return sender;}
        public EntityPlayerMP target() {return target;}
    }

    /**
     * The delay is in ticks. Example: a delay of 60 at world time 1000 queues the move for tick
     * 1060, which runs on that scan because 1060 is a multiple of 4.
     */
    public static void tpWithBack(EntityPlayerMP player, Location location, Integer delay) {
        // Recorded before anything changes, so the saved position is where the player stood when
        // this was called.
        PlayerLocation.updateLastLocation(player);
        int targetDim = location.dimension;

        // The dimension change happens straight away, even when the move itself is delayed.
        if(player.field_71093_bK != targetDim) {
            player.func_71027_c(targetDim);
        }
        // Integer.equals(0) compares values, so any Integer holding 0 takes the instant path; a
        // null delay throws here.
        if(delay.equals(0)) {
            player.field_71135_a.func_147364_a(location.posX, location.posY, location.posZ, location.yaw, location.pitch);
        } else {
            DelayedEventHelper.scheduleEvent(
                    () -> {
                        // These fields are checked when the event fires, not when it is queued, so
                        // the move is skipped if the player's state changed in between.
                        if (player.field_71135_a != null && !player.field_70128_L) {
                            player.field_71135_a.func_147364_a(location.posX, location.posY, location.posZ, location.yaw, location.pitch);
                        }
                    },
                    (int) (player.field_70170_p.func_82737_E() + delay)
            );
        }
    }

    /**
     * Works like the first overload, and also appends "." or " in N seconds." to builder and sends
     * the result to the moving player before any move.
     */
    public static void tpWithBack(EntityPlayerMP player, Location location, Integer delay, StringBuilder builder) {
        PlayerLocation.updateLastLocation(player);
        int targetDim = location.dimension;

        if(player.field_71093_bK != targetDim) {
            player.func_71027_c(targetDim);
        }
        if(delay.equals(0)) {
            builder.append(".");
            player.func_145747_a(new ChatComponentText(builder.toString()));
            player.field_71135_a.func_147364_a(location.posX, location.posY, location.posZ, location.yaw, location.pitch);
        } else {
            // The seconds shown come from Config.secondsDelay, not from delay. TPAcceptCommand
            // passes secondsDelay * 20, so a setting of 3 shows " in 3 seconds." for a 60-tick
            // wait.
            builder.append(" in ").append(Config.secondsDelay).append(" seconds.");
            player.func_145747_a(new ChatComponentText(builder.toString()));

            DelayedEventHelper.scheduleEvent(
                    () -> {
                        if (player.field_71135_a != null && !player.field_70128_L) {
                            player.field_71135_a.func_147364_a(location.posX, location.posY, location.posZ, location.yaw, location.pitch);
                        }
                    },
                    (int) (player.field_70170_p.func_82737_E() + delay)
            );
        }
    }
}
