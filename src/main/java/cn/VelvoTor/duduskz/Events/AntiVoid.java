package cn.VelvoTor.duduskz.Events;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiVoid implements Listener {
    /**
     * A player who moves below y 0 goes back to the spawn that JoinSpawn uses: the SpawnLoc keys,
     * in the player's world.
     */
    @EventHandler
    public void Move(PlayerMoveEvent event) {
        if (event.getTo().getY() < 0) {
            JavaPlugin javaPlugin = SeabedLobbySystem.getPlugin(SeabedLobbySystem.class);
            Player player = event.getPlayer();
            player.teleport(new Location(player.getWorld(), javaPlugin.getConfig().getInt("SpawnLoc.x"), javaPlugin.getConfig().getInt("SpawnLoc.y"),
                    javaPlugin.getConfig().getInt("SpawnLoc.z"), javaPlugin.getConfig().getInt("SpawnLoc.yaw"), javaPlugin.getConfig().getInt("SpawnLoc.pitch")));
        }
    }
}
