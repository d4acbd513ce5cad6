package cn.VelvoTor.duduskz.Events;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import net.luckperms.api.cacheddata.CachedMetaData;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatFormat implements Listener {
    /**
     * A chat line is the LuckPerms prefix, the name, the suffix, "§f: " and the message, as the
     * profile menu's preview shows it. A missing prefix or suffix shows as nothing.
     */
    @EventHandler
    public void Chat(AsyncPlayerChatEvent event) {
        CachedMetaData meta = SeabedLobbySystem.api.getUserManager().getUser(event.getPlayer().getUniqueId()).getCachedData().getMetaData();
        String prefix = meta.getPrefix();
        String suffix = meta.getSuffix();
        // %1$s is the player's name and %2$s the message
        event.setFormat((prefix == null ? "" : prefix) + "%1$s" + (suffix == null ? "" : suffix) + "§f: %2$s");
    }
}
