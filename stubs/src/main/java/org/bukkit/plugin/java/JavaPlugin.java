// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String name;
    private File dataFolder;
    private ClassLoader classLoader;
    private Map<String, PluginCommand> commands;
    private FileConfiguration newConfig;
    private File configFile;

    public JavaPlugin() {
    }

    final void init(Server server, String name, File dataFolder, ClassLoader classLoader, Map<String, PluginCommand> commands) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
        this.commands = commands;
        this.configFile = new File(dataFolder, "config.yml");
    }

    @Override
    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    /** A resource of the plugin's own jar, or null. */
    public InputStream getResource(String filename) {
        try {
            URL url = classLoader.getResource(filename);
            if (url == null) {
                return null;
            }
            URLConnection connection = url.openConnection();
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    /** The data folder's config.yml, over the jar's config.yml as its defaults. */
    public FileConfiguration getConfig() {
        if (newConfig == null) {
            reloadConfig();
        }
        return newConfig;
    }

    public void reloadConfig() {
        newConfig = YamlConfiguration.loadConfiguration(configFile);
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            newConfig.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            // A failed save only prints the stack trace here, where Bukkit logs it at SEVERE
            // through the plugin's logger.
            e.printStackTrace();
        }
    }

    /** Writes the jar's config.yml only when the data folder has none. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        try (InputStream in = getResource("config.yml")) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found");
            }
            dataFolder.mkdirs();
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            // A failed copy throws UncheckedIOException here, where Bukkit logs the error and
            // carries on.
            throw new UncheckedIOException(e);
        }
    }

    /** The command that plugin.yml declares, whatever its letter case, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** The enabled plugin whose jar the class came from. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        ClassLoader loader = clazz.getClassLoader();
        if (!(loader instanceof PluginClassLoader)) {
            throw new IllegalArgumentException(clazz + " is not provided by " + PluginClassLoader.class);
        }
        JavaPlugin plugin = ((PluginClassLoader) loader).plugin;
        if (plugin == null) {
            throw new IllegalStateException("Cannot get plugin for " + clazz + " from a static initializer");
        }
        return clazz.cast(plugin);
    }
}
