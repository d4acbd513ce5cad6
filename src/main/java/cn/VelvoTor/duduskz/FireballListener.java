package cn.VelvoTor.duduskz;

import org.bukkit.Material;
import org.bukkit.entity.Fireball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class FireballListener implements Listener {
    /**
     * Right-clicking with the fireball item in hand launches a fireball, and the click itself is
     * cancelled.
     */
    @EventHandler
    public void Interact(PlayerInteractEvent event) {
        if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)
                && event.getItem() != null && event.getItem().getType() == Material.FIREBALL) {
            event.setCancelled(true);
            event.getPlayer().launchProjectile(Fireball.class);
        }
    }
}
