// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setIndent(2);
        options.setAllowUnicode(true);
        String dump = new Yaml(options).dump(map);
        return dump.equals("{}\n") ? "" : dump;
    }

    /** An empty configuration when the file is missing or unreadable, as Bukkit gives it. */
    public static YamlConfiguration loadConfiguration(File file) {
        if (!file.exists()) {
            return new YamlConfiguration();
        }
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            e.printStackTrace();
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        // Malformed YAML throws SnakeYAML's exception out of here, and a top level that is not a
        // map gives an empty configuration, while Bukkit reports both as invalid and its File
        // loader logs them.
        Object loaded = new Yaml().load(reader);
        if (loaded instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) loaded).entrySet()) {
                config.map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return config;
    }
}
