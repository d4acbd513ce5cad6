/*
 * Listener that cancels every item drop by any player, whatever the item or game mode, so hotbar
 * items stay in the inventory.
 */
package cn.VelvoTor.duduskz.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropItems implements Listener {
    /**
     * Lobby items can't be dropped.
     */
    @EventHandler
    public void Drop(PlayerDropItemEvent event) {
        event.setCancelled(true);
    }
}
