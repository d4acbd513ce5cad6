// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {
    String getName();

    Entity spawnEntity(Location location, EntityType type);
}
