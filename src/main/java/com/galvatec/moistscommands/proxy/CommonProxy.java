package com.galvatec.moistscommands.proxy;

import com.galvatec.moistscommands.config.Config;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import net.minecraftforge.common.config.Configuration;

/**
 * Runs on both sides; a dedicated server uses it as it is.
 */
public class CommonProxy {

    /**
     * Loads the config first, since init reads Config.saveInterval and ConfigGUI reads
     * Config.configuration.
     */
    public void preInit(FMLPreInitializationEvent event) {

        Config.synchronizeConfiguration(new Configuration(event.getSuggestedConfigurationFile()));
    }

    public void init(FMLInitializationEvent event) {}

    public void postInit(FMLPostInitializationEvent event) {}

    public void serverStarting(FMLServerStartingEvent event) {}
}
