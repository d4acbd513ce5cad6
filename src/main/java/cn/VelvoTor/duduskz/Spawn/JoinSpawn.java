/*
 * Teleports each joining player to a spawn point built from the SpawnLoc values in the plugin
 * config.
 */
package cn.VelvoTor.duduskz.Spawn;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class JoinSpawn implements Listener {
    @EventHandler
    public void Join(PlayerJoinEvent event){
        Player player = event.getPlayer();
        player.teleport(getSpawn(player));
    }

    /**
     * The stored spawn, where joins land and where AntiVoid returns players.
     */
    public static Location getSpawn(Player player) {
        JavaPlugin javaPlugin = SeabedLobbySystem.getPlugin(SeabedLobbySystem.class);
        // Each value is read with getInt and widened to double or float, so coordinates and angles
        // here are whole numbers.
        double x = javaPlugin.getConfig().getInt("SpawnLoc.x");
        double y = javaPlugin.getConfig().getInt("SpawnLoc.y");
        double z = javaPlugin.getConfig().getInt("SpawnLoc.z");
        float yaw = javaPlugin.getConfig().getInt("SpawnLoc.yaw");
        float pitch = javaPlugin.getConfig().getInt("SpawnLoc.pitch");
        // The world is the player's current one rather than a stored value, so the same
        // coordinates apply in whichever world the player is in.
        return new Location(player.getWorld(),x,y,z,yaw,pitch);
    }
}
