// Stand-in for Forge/FML (not Forge's code): the entries of a config screen and the values typed into them.
package cpw.mods.fml.client.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GuiConfigEntries {
    private final GuiConfig owner;
    private final Map<IConfigElement, String> typed = new LinkedHashMap<>();

    public GuiConfigEntries(GuiConfig owner) { this.owner = owner; }

    /**
     * Every element on the screen, each category followed by its children.
     */
    public List<IConfigElement> entries() {
        List<IConfigElement> entries = new ArrayList<>();
        addAll(owner.configElements, entries);
        return entries;
    }

    private static void addAll(List<IConfigElement> elements, List<IConfigElement> entries) {
        for (IConfigElement element : elements) {
            entries.add(element);
            if (!element.isProperty()) addAll(element.getChildElements(), entries);
        }
    }

    /**
     * Types a value into the property entry of that name; false when the screen has none.
     */
    public boolean type(String name, String value) {
        for (IConfigElement element : entries()) {
            if (element.isProperty() && element.getName().equals(name)) {
                typed.put(element, value);
                return true;
            }
        }
        return false;
    }

    public void saveConfigElements() {
        typed.forEach(IConfigElement::set);
        typed.clear();
    }
}
