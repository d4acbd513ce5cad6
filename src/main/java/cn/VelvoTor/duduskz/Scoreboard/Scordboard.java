/*
 * Sets a sidebar scoreboard for each joining player, chosen by the LobbyType config value. The
 * main lobby gets a static board at once and an animated one 50 ticks later. The BedWars and
 * Murder Mystery lobbies get one static board whose title follows the player's language.
 */
package cn.VelvoTor.duduskz.Scoreboard;

import cn.VelvoTor.duduskz.SeabedLobbySystem;
import cn.VelvoTor.duduskz.Utils.ScoreboardUtil;
import cn.VelvoTor.duduskz.Utils.AnimatedScoreboardUtil;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Scordboard implements Listener {
    @EventHandler
    public void Join(PlayerJoinEvent event){
        Player player = event.getPlayer();
        // The value is compared ignoring case; a value matching none of the three branches leaves
        // the player without a board from this listener.
        String lobbytype = SeabedLobbySystem.getPlugin(SeabedLobbySystem.class).getConfig().getString("LobbyType");
        if(lobbytype.equalsIgnoreCase("MainLobby")) {
            List<String> lore = SeabedLobbySystem.getlore(event.getPlayer(), true);
            ScoreboardUtil.setScoreBoard(player, "§e§lVelvoTor", lore);
            // 50 ticks is about 2.5 seconds at 20 ticks per second; the animated board then
            // replaces the static one, and its own frames take over the title.
            new BukkitRunnable() {
                @Override
                public void run() {

                    AnimatedScoreboardUtil.setScoreBoard(player, "§e§lVelvoTor", SeabedLobbySystem.getlore(player, false));
                }
            }.runTaskLater(JavaPlugin.getPlugin(SeabedLobbySystem.class),50);
        }else if(lobbytype.equalsIgnoreCase("BedWars")){
            List<String> lore = SeabedLobbySystem.getbedwarslore(event.getPlayer());
            // Only "zhcn" and "en" are handled; a player with any other language gets no board in
            // this lobby.
            if(SeabedLobbySystem.getPlayerLang(player).equalsIgnoreCase("zhcn")) {
                ScoreboardUtil.setScoreBoard(player, "§e§l起床战争", lore);
            }else if(SeabedLobbySystem.getPlayerLang(player).equalsIgnoreCase("en")){
                ScoreboardUtil.setScoreBoard(player, "§e§lBED WARS", lore);
            }
        }else if(lobbytype.equalsIgnoreCase("Murder Mystery")){
            List<String> lore = SeabedLobbySystem.getmurdermysterylore(event.getPlayer());
            if(SeabedLobbySystem.getPlayerLang(player).equalsIgnoreCase("zhcn")) {
                ScoreboardUtil.setScoreBoard(player, "§e§l密室杀手", lore);
            }else if(SeabedLobbySystem.getPlayerLang(player).equalsIgnoreCase("en")){
                ScoreboardUtil.setScoreBoard(player, "§e§lMURDER MYSTERY", lore);
            }
        }
    }
}
