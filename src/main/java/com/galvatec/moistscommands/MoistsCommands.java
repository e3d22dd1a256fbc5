/*
 * Wires the mod into the server lifecycle: preInit, init and postInit forward to the side-specific
 * proxy, and init also registers the delayed-event helper and this instance as event listeners and
 * starts a periodic save. When a server starts, the player location store is loaded from
 * locations.dat in the world save folder and eight commands are registered. When the server stops,
 * the store is written back. PlayerLocation holds the shared state that the death listener, the
 * timer thread and the commands all use.
 */
package com.galvatec.moistscommands;

import com.galvatec.moistscommands.commands.BackCommand;
import com.galvatec.moistscommands.commands.SpawnCommand;
import com.galvatec.moistscommands.commands.homes.DelhomeCommand;
import com.galvatec.moistscommands.commands.homes.HomeCommand;
import com.galvatec.moistscommands.commands.homes.SethomeCommand;
import com.galvatec.moistscommands.commands.teleporting.TPACommand;
import com.galvatec.moistscommands.commands.teleporting.TPAcceptCommand;
import com.galvatec.moistscommands.commands.teleporting.TPDenyCommand;
import com.galvatec.moistscommands.config.Config;
import com.galvatec.moistscommands.helper.DelayedEventHelper;
import com.galvatec.moistscommands.helper.PlayerLocation;
import com.galvatec.moistscommands.proxy.CommonProxy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = MoistsCommands.MODID, name = "Moist's Commands", guiFactory = "com.galvatec.moistscommands.helper.GUIFactory", acceptedMinecraftVersions = "[1.7.10]")
public class MoistsCommands
{
    public static final String MODID = "moistscommands";
    public static final Logger LOG = LogManager.getLogger(MODID);

    public static File worldDir;
    public static File locationsFile;

    /**
     * One worker thread runs the periodic save, so timed saves never overlap each other but do run
     * apart from the thread that scheduled them.
     */
    private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    @SidedProxy(clientSide = "com.galvatec.moistscommands.proxy.ClientProxy", serverSide = "com.galvatec.moistscommands.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {

        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {

        proxy.init(event);
        // DelayedEventHelper goes on the FML bus while this instance goes on the Forge bus, which
        // is where LivingDeathEvent reaches onDeath.
        FMLCommonHandler.instance().bus().register(new DelayedEventHelper());
        MinecraftForge.EVENT_BUS.register(this);
        // Config.saveInterval is read once here and serves as both the initial delay and the
        // period in seconds, e.g. 300 saves every five minutes; later config changes do not
        // reschedule, and a value of zero or less makes scheduleAtFixedRate throw.
        scheduler.scheduleAtFixedRate(MoistsCommands::saveLocationFile, Config.saveInterval, Config.saveInterval, TimeUnit.SECONDS);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {

        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {

        // Set up locations save file
        worldDir = DimensionManager.getCurrentSaveRootDirectory();
        // The file is resolved per world save root, so each world keeps its own locations, and it
        // is read before the commands below are registered.
        locationsFile = new File(worldDir, "locations.dat");
        PlayerLocation.readLocationFile(locationsFile);

        // Register Commands
        event.registerServerCommand(new BackCommand());
        event.registerServerCommand(new HomeCommand());
        event.registerServerCommand(new SethomeCommand());
        event.registerServerCommand(new DelhomeCommand());
        event.registerServerCommand(new SpawnCommand());
        event.registerServerCommand(new TPACommand());
        event.registerServerCommand(new TPAcceptCommand());
        event.registerServerCommand(new TPDenyCommand());

        proxy.serverStarting(event);
    }

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {

        // Only players are tracked; deaths of other entities are ignored, and the player is handed
        // to updateLastLocation, the same store /back reads through getLastLocation.
        if (event.entity instanceof EntityPlayer) {

            EntityPlayer player = (EntityPlayer) event.entity;
            PlayerLocation.updateLastLocation(player);
        }
    }

    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event) {

        // Writing at shutdown keeps changes made since the last timed save.
        PlayerLocation.saveLocationFile(locationsFile);
    }

    public static void saveLocationFile() {

        // Static target for the scheduler; it reads locationsFile on each run, so it uses whatever
        // file serverStarting last assigned.
        PlayerLocation.saveLocationFile(locationsFile);
    }

    public static void saveConfig() {

        // Passes the stored Config.configuration back through synchronizeConfiguration.
        Config.synchronizeConfiguration(Config.configuration);
    }
}
