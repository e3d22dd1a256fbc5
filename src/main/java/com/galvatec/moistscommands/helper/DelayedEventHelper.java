/*
 * Runs code at a later world tick and records per-player command cooldowns. Callers queue a
 * Runnable with scheduleEvent. onWorldTick scans the queue every fourth server-side tick and runs,
 * then removes, each event whose target has been reached. Cooldowns map a player's UUID to
 * per-command target ticks: addCommandCooldown stores the tick until which a command is blocked,
 * checkCommandCooldown tests it and commandCooldownTime gives the ticks remaining. All state sits
 * in the concurrent collections of the static INSTANCE.
 */
package com.galvatec.moistscommands.helper;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class DelayedEventHelper {
    /**
     * Not ordered by target tick, so each scan walks the whole queue.
     */
    public final LinkedBlockingQueue<Event> queue = new LinkedBlockingQueue<>();
    public final ConcurrentHashMap<UUID, CooldownHelper> cooldowns = new ConcurrentHashMap<>();
    public static DelayedEventHelper INSTANCE = new DelayedEventHelper();

    public static void scheduleEvent(Runnable runnable, int target_tick) {
        INSTANCE.queue.add(new Event(target_tick, runnable));
    }

    public static void addCommandCooldown(EntityPlayerMP player, String command, long targetTick) {
        // putIfAbsent followed by get keeps one CooldownHelper per player. A later call for the
        // same command overwrites its target tick.
        INSTANCE.cooldowns.putIfAbsent(player.getPersistentID(), new CooldownHelper());
        INSTANCE.cooldowns.get(player.getPersistentID()).put(command, targetTick);
    }

    /**
     * True while still blocked; the bound is inclusive. With a target of 200, tick 200 is blocked
     * and tick 201 is not. Commands never used default to -1, so they pass even at tick 0.
     */
    public static boolean checkCommandCooldown(EntityPlayerMP player, String command, long currentTick) {
        INSTANCE.cooldowns.putIfAbsent(player.getPersistentID(), new CooldownHelper());
        return currentTick <= INSTANCE.cooldowns.get(player.getPersistentID()).getOrDefault(command);
    }

    public static Long commandCooldownTime(EntityPlayerMP player, String command) {
        INSTANCE.cooldowns.putIfAbsent(player.getPersistentID(), new CooldownHelper());
        // Goes negative once the cooldown has passed. Example: a target of 500 read at tick 440
        // gives 60. With no entry, the result is -1 minus the current tick from the same counter
        // onWorldTick reads.
        return INSTANCE.cooldowns.get(player.getPersistentID()).getOrDefault(command) - player.field_70170_p.func_82737_E();
    }

    @SubscribeEvent()
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // Only the START phase is handled, so each tick is processed once rather than in both
        // phases.
        if (event.phase != TickEvent.Phase.START) return;
        if (event.world.field_72995_K) return;

        World world = event.world;
        // toIntExact throws ArithmeticException once world time exceeds Integer.MAX_VALUE, which
        // matches the int target ticks.
        int currentTick = Math.toIntExact(world.func_82737_E());
        // Events are checked only on ticks divisible by 4, so one due at tick 201 runs at 204, up
        // to three ticks late. Each ticking world scans the same shared queue against its own
        // time.
        if ((currentTick % 4) != 0) return;

        Iterator<Event> queueIterator = INSTANCE.queue.iterator();
        while (queueIterator.hasNext()) {
            Event scheduledEvent = queueIterator.next();
            // Using >= rather than == lets events whose exact tick fell between scans still run.
            if (currentTick >= scheduledEvent.target_tick()) {
                // It runs before removal; if run throws, the event stays queued and the rest of
                // this scan is not reached.
                scheduledEvent.run();
                // Removal goes through the iterator, which LinkedBlockingQueue allows while other
                // threads add.
                queueIterator.remove();
            }
        }
    }

    public static class CooldownHelper {
        /**
         * Keyed by command name. Each value is the absolute world tick up to which that command is
         * blocked.
         */
        private final ConcurrentHashMap<String, Long> commandCooldowns = new ConcurrentHashMap<>();

        private void put(String command, Long targetTick) {
            commandCooldowns.put(command, targetTick);
        }

        private Long get(String command) {
            return commandCooldowns.get(command);
        }

        /**
         * A missing entry reads as tick -1, before any world tick, which counts as never on cooldown.
         */
        private Long getOrDefault(String command) {
            return commandCooldowns.getOrDefault(command, -1L);
        }
    }

    /**
     * A scheduled event
     * @param target_tick  the integer world time tick for when the event should run
     * @param runnable     the function to be run as the event
     */
    public static final class Event {
        private final int target_tick;
        private final Runnable runnable;

        public Event(int target_tick, Runnable runnable) {
            this.target_tick = target_tick;
            this.runnable = runnable;
        }

        public void run() {
            runnable.run();
        }

        @Override
        public String toString() {
            return "Event[" +
                    "target_tick=" + target_tick + "," +
                    "runnable=" + runnable + ']';
        }

        @Override
        public int hashCode() {
            // hashCode and equals both use target_tick and runnable, so two events are equal only
            // when both match.
            int result = 0;
            result = 31 * result + (target_tick);
            result = 31 * result + ((runnable != null) ? runnable.hashCode() : 0);
            return result;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other != null) {
                if (other.getClass() == this.getClass()) {
                    if (((Event) other).target_tick != target_tick) return false;
                    return Objects.equals(((Event) other).runnable, runnable);
                } else return false;
            } else return false;
        }

        public int target_tick() { return target_tick; }
        public Runnable runnable() { return runnable; }
    }
}
