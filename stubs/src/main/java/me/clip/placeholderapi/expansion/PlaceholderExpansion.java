// Stand-in for PlaceholderAPI's PlaceholderExpansion (shared/STAND-IN.md): what the plugin's expansions override.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public String getRequiredPlugin() {
        return null;
    }

    /** By default only when the required plugin, if any, is on the server. */
    public boolean canRegister() {
        return getRequiredPlugin() == null || Bukkit.getPluginManager().getPlugin(getRequiredPlugin()) != null;
    }

    /** Null leaves the placeholder as it was. */
    public String onRequest(OfflinePlayer player, String params) {
        return null;
    }

    public boolean register() {
        return canRegister() && PlaceholderAPI.registerExpansion(this);
    }
}
