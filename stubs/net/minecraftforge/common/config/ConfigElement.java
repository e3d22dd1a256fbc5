// Stand-in for Forge (not Forge's code): a config screen's element for a category, or for one of its properties.
package net.minecraftforge.common.config;

import cpw.mods.fml.client.config.IConfigElement;

import java.util.ArrayList;
import java.util.List;

public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final String key;

    public ConfigElement(ConfigCategory category) { this(category, null); }

    private ConfigElement(ConfigCategory category, String key) {
        this.category = category;
        this.key = key;
    }

    public String getName() { return isProperty() ? key : category.name; }

    public boolean isProperty() { return key != null; }

    /**
     * A property element here lists its category's keys as children, whereas Forge's gives null
     * for a property.
     */
    public List<IConfigElement> getChildElements() {
        List<IConfigElement> children = new ArrayList<>();
        for (String name : category.keySet()) children.add(new ConfigElement(category, name));
        return children;
    }

    public String get() { return category.get(key); }

    public void set(String value) { category.put(key, value); }
}
