// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

/** Loads one plugin jar in a class loader of its own and makes its main class. */
public final class PluginClassLoader extends URLClassLoader {
    final JavaPlugin plugin;

    public PluginClassLoader(ClassLoader parent, File jar, String main, Server server, String name, File dataFolder, Map<String, PluginCommand> commands)
            throws MalformedURLException, ReflectiveOperationException {
        super(new URL[] {jar.toURI().toURL()}, parent);
        Class<? extends JavaPlugin> pluginClass = Class.forName(main, true, this).asSubclass(JavaPlugin.class);
        plugin = pluginClass.getDeclaredConstructor().newInstance();
        plugin.init(server, name, dataFolder, this, commands);
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }
}
