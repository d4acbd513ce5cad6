package cn.VelvoTor.duduskz.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class NoEntitySpawn implements Listener {
    /**
     * Creatures only spawn when a plugin spawns them (reason CUSTOM).
     */
    @EventHandler
    public void Spawn(CreatureSpawnEvent event) {
        if (event.getSpawnReason() != CreatureSpawnEvent.SpawnReason.CUSTOM) {
            event.setCancelled(true);
        }
    }
}
