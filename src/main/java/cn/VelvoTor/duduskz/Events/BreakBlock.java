/*
 * Listener that cancels block breaking by any player whose game mode is not creative, so only
 * creative players can break blocks.
 */
package cn.VelvoTor.duduskz.Events;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakBlock implements Listener {
    /**
     * Blocks can't be broken outside creative mode.
     */
    @EventHandler
    public void Break(BlockBreakEvent event) {
        // Survival, adventure and spectator all take this branch.
        if (event.getPlayer().getGameMode() != GameMode.CREATIVE) {
            event.setCancelled(true);
        }
    }
}
