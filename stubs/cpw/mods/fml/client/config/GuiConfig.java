// Stand-in for Forge/FML (not Forge's code): a config screen, with no drawing; its entry list holds what is typed into it.
package cpw.mods.fml.client.config;

import java.io.File;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;

public class GuiConfig extends GuiScreen {
    public final List<IConfigElement> configElements;
    public final String title;
    public GuiConfigEntries entryList;

    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, String configID,
                     boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.configElements = configElements;
        this.title = title;
        this.entryList = new GuiConfigEntries(this);
    }

    /**
     * The config file's folder and name, e.g. config/moistscommands.cfg.
     */
    public static String getAbridgedConfigPath(String path) {
        File file = new File(path);
        return file.getParentFile().getName() + "/" + file.getName();
    }
}
