package cn.VelvoTor.duduskz.Events;

import cn.VelvoTor.duduskz.Spawn.JoinSpawn;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class AntiVoid implements Listener {
    /**
     * A player who moves below y 0 goes back to the spawn that joins use.
     */
    @EventHandler
    public void Move(PlayerMoveEvent event) {
        if (event.getTo().getY() < 0) {
            event.getPlayer().teleport(JoinSpawn.getSpawn(event.getPlayer()));
        }
    }
}
