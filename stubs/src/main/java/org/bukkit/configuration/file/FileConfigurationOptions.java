// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    private boolean copyDefaults = false;

    protected FileConfigurationOptions() {
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }
}
