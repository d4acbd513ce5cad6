// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    Location getLocation();

    World getWorld();

    boolean teleport(Location location);
}
