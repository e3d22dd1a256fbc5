// Stand-in for Forge/FML (not Forge's code): one entry of a config screen, a category or a property.
package cpw.mods.fml.client.config;

import java.util.List;

public interface IConfigElement {
    String getName();

    boolean isProperty();

    List<IConfigElement> getChildElements();

    String get();

    void set(String value);
}
