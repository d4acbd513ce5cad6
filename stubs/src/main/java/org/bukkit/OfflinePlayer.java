// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    String getName();

    boolean isOnline();

    UUID getUniqueId();
}
