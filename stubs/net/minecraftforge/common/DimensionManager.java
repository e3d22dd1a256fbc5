// Stand-in for Forge (not Forge's code): knows the save folder of the world the host runs.
package net.minecraftforge.common;

import java.io.File;

public class DimensionManager {
    public static File saveRoot;

    public static File getCurrentSaveRootDirectory() { return saveRoot; }
}
