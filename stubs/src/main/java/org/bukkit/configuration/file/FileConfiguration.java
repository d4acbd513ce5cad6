// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.configuration.Configuration;

/** Values under dotted paths, falling back to the defaults when a path is not set. */
public abstract class FileConfiguration implements Configuration {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private Configuration defaults;
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    /**
     * The options hold only copyDefaults, which stays false because this stub has no setter for
     * it, unlike Bukkit's copyDefaults(boolean).
     */
    public FileConfigurationOptions options() {
        return options;
    }

    public void setDefaults(Configuration defaults) {
        this.defaults = defaults;
    }

    /**
     * A path naming a section gives the raw nested Map here, where Bukkit gives a
     * ConfigurationSection, and an empty path gives null or the default, where Bukkit returns the
     * section itself.
     */
    @Override
    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        if (value == null && defaults != null) {
            return defaults.get(path);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> section = map;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item instanceof String || item instanceof Number || item instanceof Boolean || item instanceof Character) {
                    result.add(String.valueOf(item));
                }
            }
        }
        return result;
    }

    public abstract String saveToString();

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
            writer.write(saveToString());
        }
    }
}
