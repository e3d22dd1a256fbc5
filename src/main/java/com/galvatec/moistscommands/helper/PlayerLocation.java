/*
 * Keeps, for each player UUID, the position before their last teleport and their named homes in
 * one static map, and saves that map to and loads it from a compressed NBT file. Static helpers
 * create an entry on first write, and each change sets hasBeenUpdated so that saveLocationFile
 * writes only after changes. initializeLocations or readLocationFile must run before any other
 * static method, because the map starts null. In the file, each top-level key is a UUID string
 * holding a last_location compound and a homes compound that maps names to Locations.
 */
package com.galvatec.moistscommands.helper;

import com.galvatec.moistscommands.MoistsCommands;
import com.galvatec.moistscommands.config.Config;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class PlayerLocation {
    public static HashMap<UUID, PlayerLocation> storedLocations;
    /**
     * A single dirty flag shared by all players; it is cleared only after a successful write.
     */
    public static boolean hasBeenUpdated = false;

    public Location lastLocation;
    public HashMap<String, Location> playerHomes;

    /**
     * A new entry starts with the current position as its last location and no homes.
     */
    public PlayerLocation(EntityPlayer player) {
        this.lastLocation = new Location(player);
        this.playerHomes = new HashMap<>();
    }

    /**
     * Rebuilds an entry from the compound layout written by toNBT.
     */
    public PlayerLocation(NBTTagCompound compound) {
        this.lastLocation = Location.fromNBT(compound.func_74775_l("last_location"));
        this.playerHomes = new HashMap<>();
        NBTTagCompound playerHomes = compound.func_74775_l("homes");
        for(String key : playerHomes.func_150296_c()) { this.playerHomes.put(key, Location.fromNBT(playerHomes.func_74775_l(key))); }
    }

    public static void updateLastLocation(EntityPlayer player) {
        // The entry is created first so a player never seen before has one. Its constructor
        // already records the current position, which the next line sets again.
        if (!storedLocations.containsKey(player.getPersistentID())) storedLocations.put(player.getPersistentID(), new PlayerLocation(player));
        storedLocations.get(player.getPersistentID()).lastLocation = new Location(player);
        hasBeenUpdated = true;
    }

    public NBTTagCompound toNBT() {
        NBTTagCompound compound = new NBTTagCompound();

        compound.func_74782_a("last_location", lastLocation.toNBT());

        NBTTagCompound playerHomes = new NBTTagCompound();
        compound.func_74782_a("homes", playerHomes);
        this.playerHomes.forEach((string, location) -> {
            playerHomes.func_74782_a(string, location.toNBT());
        });

        return compound;
    }

    /**
     * Stores the given location rather than the current one; a new entry's constructor still takes
     * the current position before it is replaced.
     */
    public static void setLastLocation(EntityPlayer player, Location location) {
        if (!storedLocations.containsKey(player.getPersistentID())) storedLocations.put(player.getPersistentID(), new PlayerLocation(player));
        storedLocations.get(player.getPersistentID()).lastLocation = location;
        hasBeenUpdated = true;
    }

    public static Location getLastLocation(EntityPlayer player) {
        // Gives null for players with no entry.
        if (!storedLocations.containsKey(player.getPersistentID())) return null;
        return storedLocations.get(player.getPersistentID()).lastLocation;
    }

    public static Location getHome(EntityPlayer player, String name) {
        PlayerLocation playerLocation = storedLocations.get(player.getPersistentID());
        if (playerLocation == null) return null;
        // Gives null when either the player or the named home is unknown.
        if (playerLocation.playerHomes == null || !playerLocation.playerHomes.containsKey(name)) return null;
        MoistsCommands.LOG.info("Got home at {}", playerLocation.playerHomes.get(name).toString());
        return playerLocation.playerHomes.get(name);
    }

    public static boolean setHome(EntityPlayer player, String name, boolean ignore_limits) {
        if (!storedLocations.containsKey(player.getPersistentID())) storedLocations.put(player.getPersistentID(), new PlayerLocation(player));
        PlayerLocation loc = storedLocations.get(player.getPersistentID());
        Location home = new Location(player);
        MoistsCommands.LOG.info("Set home at {}, array length {}", home.toString(), Arrays.toString(storedLocations.keySet().toArray()));

        // The limit applies only to new names. With maxHomes 1 and a home named "a", setting "a"
        // again succeeds by replacing it, but "b" is refused. ignore_limits skips the check.
        if (!ignore_limits && loc.playerHomes.keySet().toArray().length >= Config.maxHomes && !loc.playerHomes.containsKey(name)) return false;

        delHome(player, name);
        hasBeenUpdated = true;
        storedLocations.get(player.getPersistentID()).playerHomes.put(name, home);
        return true;
    }

    public static boolean delHome(EntityPlayer player, String name) {
        if (!storedLocations.containsKey(player.getPersistentID())) return false;
        // Marks the data as changed even when no home of that name existed.
        hasBeenUpdated = true;
        return storedLocations.get(player.getPersistentID()).playerHomes.remove(name) != null;
    }

    public static int getHomeCount(EntityPlayer player) {
        if (!storedLocations.containsKey(player.getPersistentID())) return 0;
        // Gives 0 for players never seen.
        return storedLocations.get(player.getPersistentID()).playerHomes.values().toArray().length;
    }

    @Nullable
    public static HashMap<String,Location> listPlayerHomes(EntityPlayer player) {
        if (!storedLocations.containsKey(player.getPersistentID())) return null;
        return storedLocations.get(player.getPersistentID()).playerHomes;
    }

    public static void initializeLocations() {
        // Replacing the map drops every entry loaded before.
        storedLocations = new HashMap<>();
    }

    public static void readLocationFile(File file) {
        MoistsCommands.LOG.info("{} {}", file.isFile() ? "Loading saved locations from" : "Creating new locations.dat at", file.getPath());
        // Resetting first means a failed read leaves an empty map and discards any earlier data;
        // the unreadable file is moved aside, so the next save does not overwrite it.
        initializeLocations();

        // With no file, nothing is read and the map stays empty.
        if (!file.exists()) {
            saveLocationFile(file);
            return;
        }

        try {
            NBTTagCompound loadedNBT = CompressedStreamTools.func_74797_a(file);

            // Each key is parsed back into the UUID that saveLocationFile wrote with toString.
            for(String key : loadedNBT.func_150296_c()) storedLocations.put(UUID.fromString(key), new PlayerLocation(loadedNBT.func_74775_l(key)));
        } catch (IOException e) {
            MoistsCommands.LOG.catching(e);
            File unreadable = new File(file.getPath() + ".unreadable");
            MoistsCommands.LOG.warn("Could not read {}; {} it to {}", file.getPath(), file.renameTo(unreadable) ? "moved" : "failed to move", unreadable.getPath());
        }
    }

    public static void saveLocationFile(File file) {
        // The write is skipped unless something set hasBeenUpdated since the last successful save.
        if (!hasBeenUpdated) return;
        MoistsCommands.LOG.info("Saving locations to file {}", file.getPath());

        try {
            NBTTagCompound nbtToSave = new NBTTagCompound();

            // The whole map is rebuilt into one compound and written over the file on every save.
            storedLocations.forEach((playerID, location) -> nbtToSave.func_74782_a(playerID.toString(), location.toNBT()));
            CompressedStreamTools.func_74793_a(nbtToSave, file);
            // Cleared only after the write succeeds, so a failed write is retried on the next
            // save.
            hasBeenUpdated = false;
        } catch (IOException e) { MoistsCommands.LOG.catching(e); }
    }
}
