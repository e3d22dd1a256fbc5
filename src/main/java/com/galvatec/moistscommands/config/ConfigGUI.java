/*
 * Builds the in-game settings screen from the Configuration kept by Config. The general entries
 * sit at top level, and the cooldowns and save_data categories are added as nested elements.
 * Closing the screen writes the edits back and saves.
 */
package com.galvatec.moistscommands.config;

import com.galvatec.moistscommands.MoistsCommands;

import cpw.mods.fml.client.config.GuiConfig;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;

public class ConfigGUI extends GuiConfig {

    public ConfigGUI(GuiScreen parentScreen) {
        // Config.configuration is null until Config.synchronizeConfiguration has run, so that must
        // happen before this screen opens.
        super(
                parentScreen,
                new ConfigElement(Config.configuration.getCategory("general")).getChildElements(),
                MoistsCommands.MODID,
                "moistscommands.config",
                false,
                false,
                getAbridgedConfigPath(Config.configuration.toString()));
        configElements.add(new ConfigElement(Config.configuration.getCategory("cooldowns")));
        configElements.add(new ConfigElement(Config.configuration.getCategory("save_data")));
    }

    @Override
    public void func_146281_b() {
        // Edits are pushed into the configuration before MoistsCommands.saveConfig runs, so the
        // save includes them.
        if (this.entryList != null) {
            this.entryList.saveConfigElements();
        }
        MoistsCommands.saveConfig();
    }
}
