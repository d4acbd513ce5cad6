package cn.VelvoTor.duduskz.Lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class AutoFly implements Listener {
    /**
     * On join, players holding velvotor.fly are allowed to fly. Other players' flight state is
     * left unchanged here.
     */
    @EventHandler
    public void Join(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (player.hasPermission("velvotor.fly")) {
            player.setAllowFlight(true);
        }
    }
}
