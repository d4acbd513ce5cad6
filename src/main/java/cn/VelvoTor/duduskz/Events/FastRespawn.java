package cn.VelvoTor.duduskz.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class FastRespawn implements Listener {
    /**
     * A player who dies respawns at once, without the death screen.
     */
    @EventHandler
    public void Death(PlayerDeathEvent event) {
        event.getEntity().spigot().respawn();
    }
}
