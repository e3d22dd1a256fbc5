// Stand-in for Forge/FML (not Forge's code): the pre-init event, with the mod's config file in the game's config folder.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configFile;

    public FMLPreInitializationEvent(File configFile) { this.configFile = configFile; }

    public File getSuggestedConfigurationFile() { return configFile; }
}
