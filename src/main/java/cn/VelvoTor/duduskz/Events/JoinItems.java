package cn.VelvoTor.duduskz.Events;

import cn.VelvoTor.duduskz.Lang;
import cn.VelvoTor.duduskz.SeabedLobbySystem;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinItems implements Listener {
    /**
     * On join the player gets the hotbar items that /lang gives, labelled in their language.
     */
    @EventHandler
    public void Join(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        Lang.setItems(player, SeabedLobbySystem.getPlayerLang(player));
    }

    /**
     * Right-clicking the book, the head or the star runs its menu command, as PlayerInventoryMove
     * does for clicks inside the inventory. Items are matched by type, so both languages work.
     */
    @EventHandler
    public void Interact(PlayerInteractEvent event) {
        if ((event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) || event.getItem() == null) {
            return;
        }
        switch (event.getItem().getType()) {
            case BOOK:
                event.getPlayer().performCommand("gamemenu");
                break;
            case SKULL_ITEM:
                event.getPlayer().performCommand("personalfiles");
                break;
            case NETHER_STAR:
                event.getPlayer().performCommand("lobby_selector");
                break;
            default:
                return;
        }
        event.setCancelled(true);
    }
}
