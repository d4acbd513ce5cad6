package cn.VelvoTor.duduskz.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/**
 * Called by the lang command when a player picks a language, so other plugins can follow it.
 */
public class PlayerChangeLang extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();
    private final String lang;

    public PlayerChangeLang(Player player, String lang) {
        super(player);
        this.lang = lang;
    }

    /** The chosen language: "zhcn" or "en". */
    public String getLang() {
        return lang;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
