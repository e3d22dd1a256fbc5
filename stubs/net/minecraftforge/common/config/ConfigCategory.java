// Stand-in for Forge (not Forge's code): one category of a config file, its keys with their values and comments.
package net.minecraftforge.common.config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCategory extends LinkedHashMap<String, String> {
    public final String name;
    public final Map<String, String> comments = new HashMap<>();

    public ConfigCategory(String name) { this.name = name; }
}
