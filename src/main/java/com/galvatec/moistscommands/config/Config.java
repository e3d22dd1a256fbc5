/*
 * Holds the mod's settings as static fields that other code reads directly, such as Teleport and
 * PlayerLocation.setHome. synchronizeConfiguration loads each value from the Forge configuration,
 * using the current field value as the default, and keeps the Configuration for ConfigGUI. It must
 * run before anything reads Config.configuration.
 */
package com.galvatec.moistscommands.config;

import net.minecraftforge.common.config.Configuration;

public class Config {
    /**
     * These initial values act as defaults when the file lacks a key; values read back are limited
     * by the min and max passed to getInt.
     */
    public static Integer maxHomes = 1;
    /**
     * A delay of 0 makes teleports instant; TPAcceptCommand multiplies it by 20 to get ticks.
     */
    public static Integer secondsDelay = 0;
    public static Integer saveInterval = 300;
    public static Integer homeCooldown = 0;
    public static Integer spawnCooldown = 0;
    public static Integer backCooldown = 0;

    public static Configuration configuration;

    public static void synchronizeConfiguration(Configuration configFile) {
            configuration = configFile;

            // General
            maxHomes = configuration.getInt("max_homes", "general", maxHomes, 0, 999,
                    "Maximum homes per player");
            secondsDelay = configuration.getInt("delay", "general", secondsDelay, 0, 60,
                    "How long should teleporting take?");

            // Save Data
            saveInterval = configuration.setCategoryRequiresMcRestart("save_data", true)
                                .getInt("save_interval", "save_data", saveInterval, 10, Integer.MAX_VALUE,
                "How often, in seconds, should a world's homes save?");

            // Cooldowns
            homeCooldown = configuration.getInt("home_cooldown", "cooldowns", homeCooldown, 0, Integer.MAX_VALUE,
                   "How long, in seconds, to deny repeated /home commands for?");
            spawnCooldown = configuration.getInt("spawn_cooldown", "cooldowns", spawnCooldown, 0, Integer.MAX_VALUE,
                   "How long, in seconds, to deny repeated /spawn commands for?");
            backCooldown = configuration.getInt("back_cooldown", "cooldowns", backCooldown, 0, Integer.MAX_VALUE,
                   "How long, in seconds, to deny repeated /back commands for?");

            // Writes only when a read added or changed something, such as a first run filling in
            // the defaults.
            if (configuration.hasChanged()) {
                configuration.save();
            }
    }
}
