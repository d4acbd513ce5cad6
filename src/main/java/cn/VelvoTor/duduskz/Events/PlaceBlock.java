/*
 * Listener that cancels block placing by any player whose game mode is not creative, so only
 * creative players can place blocks.
 */
package cn.VelvoTor.duduskz.Events;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlaceBlock implements Listener {
    /**
     * Blocks can't be placed outside creative mode.
     */
    @EventHandler
    public void Place(BlockPlaceEvent event) {
        // Survival, adventure and spectator all take this branch.
        if (event.getPlayer().getGameMode() != GameMode.CREATIVE) {
            event.setCancelled(true);
        }
    }
}
