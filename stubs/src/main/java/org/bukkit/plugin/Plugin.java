// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.plugin;

import java.io.File;
import org.bukkit.Server;

public interface Plugin {
    String getName();

    File getDataFolder();

    Server getServer();

    void onEnable();

    void onDisable();
}
