/*
 * Registers PlaceholderAPI placeholders under the LemonCraft identifier that expose a player's
 * rank text. onRequest answers color, prefix and rank, ignoring case, and returns null for any
 * other parameter, which PlaceholderAPI treats as unknown.
 */
package cn.VelvoTor.duduskz.Lobby;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class CustomRanksName extends PlaceholderExpansion {

    @Override
    public String getAuthor() {
        return "example_author";
    }

    @Override
    public String getIdentifier() {
        return "LemonCraft";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getRequiredPlugin() {
        return "SomePlugin";
    }

    @Override
    public boolean canRegister() {
        return true;
    }

    @Override
    public String onRequest(OfflinePlayer player, String params) {
        if(params.equalsIgnoreCase("color")){
            // Returns the first two characters of the resolved LuckPerms prefix; for a prefix such
            // as §c[VIP] that is the colour code §c.
            return PlaceholderAPI.setPlaceholders(player, "%luckperms_prefix%").substring(0, 2);
        }
        if(params.equalsIgnoreCase("prefix")){
            return PlaceholderAPI.setPlaceholders(player, "%luckperms_prefix%");
        }
        if(params.equalsIgnoreCase("rank")){
            Player onlinePlayer = (Player) player;
            String prefix = SeabedLobbySystem.api.getUserManager().getUser(onlinePlayer.getUniqueId()).getCachedData().getMetaData().getPrefix();
            // Brackets are removed, so §b[MVP] becomes §bMVP, and a bare §7[] becomes §7, which is
            // shown as the default-rank label.
            String rank = prefix.replace("[", "").replace("]", "");
            if (rank.equals("§7")) {
                return "§7默认";
            }
            return rank;
        }
        return null;
    }
}
