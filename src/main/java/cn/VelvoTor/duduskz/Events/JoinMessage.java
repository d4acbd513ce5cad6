package cn.VelvoTor.duduskz.Events;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinMessage implements Listener {
    /**
     * A welcome line to the joining player alone, in their language. The announcement to everyone
     * is Lobby.JoinMessage.
     */
    @EventHandler
    public void Join(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (SeabedLobbySystem.getPlayerLang(player).equalsIgnoreCase("en")) {
            player.sendMessage("§aWelcome to §e" + SeabedLobbySystem.serverip + "§a! Type §e/tutorial §afor a tour of the lobby.");
        } else {
            player.sendMessage("§a欢迎来到 §e" + SeabedLobbySystem.serverip + "§a！输入 §e/tutorial §a查看大厅教程。");
        }
    }
}
