// Stand-in for Forge (not Forge's code): a config file of categories of key=value lines, read and written as plain text.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    /** The text last read or written, to tell whether anything has changed since. */
    private String savedText;

    public Configuration(File file) {
        this.file = file;
        if (!file.isFile()) return;
        try {
            ConfigCategory category = null;
            String comment = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                // Forge writes a type prefix such as I: before each name, but this stub reads bare
                // key=value lines and would keep any such prefix in the key.
                if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                } else if (line.startsWith("#")) {
                    comment = line.substring(1).trim();
                } else if (category != null && line.contains("=")) {
                    String key = line.substring(0, line.indexOf('=')).trim();
                    category.put(key, line.substring(line.indexOf('=') + 1).trim());
                    if (comment != null) category.comments.put(key, comment);
                    comment = null;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        savedText = text();
    }

    public ConfigCategory getCategory(String name) {
        return categories.computeIfAbsent(name, ConfigCategory::new);
    }

    /**
     * The file's value clamped to min..max; a missing or unreadable value is set to the default.
     */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        ConfigCategory values = getCategory(category);
        // Forge words this range comment as [range: min ~ max, default: d].
        values.comments.put(name, comment + " [" + minValue + ".." + maxValue + "]");
        int value;
        try {
            value = Integer.parseInt(values.get(name));
        } catch (NumberFormatException e) {
            value = defaultValue;
            values.put(name, String.valueOf(defaultValue));
        }
        return Math.max(minValue, Math.min(maxValue, value));
    }

    /**
     * The flag is ignored here, whereas Forge stores it on the category.
     */
    public Configuration setCategoryRequiresMcRestart(String category, boolean requiresMcRestart) {
        getCategory(category);
        return this;
    }

    public boolean hasChanged() { return !text().equals(savedText); }

    public void save() {
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            savedText = text();
            Files.write(file.toPath(), savedText.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String text() {
        StringBuilder text = new StringBuilder();
        for (ConfigCategory category : categories.values()) {
            text.append(category.name).append(" {\n");
            category.forEach((key, value) -> {
                if (category.comments.containsKey(key)) text.append("    # ").append(category.comments.get(key)).append('\n');
                text.append("    ").append(key).append('=').append(value).append('\n');
            });
            text.append("}\n\n");
        }
        return text.toString();
    }

    @Override
    public String toString() { return file.getAbsolutePath(); }
}
