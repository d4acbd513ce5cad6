/*
 * A PlaceholderAPI expansion under the identifier TotalOnlineCount that names VelvoTorLobbySystem
 * as its required plugin and always agrees to register. Each request uses its params as a group
 * key into the SeabedLobbySystem config, expands a bungee placeholder per listed server and
 * returns the total as text.
 */
package cn.VelvoTor.duduskz;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

public class GameTotalOnlineCount extends PlaceholderExpansion {

    @Override
    public String getAuthor() {
        return "lobbydev";
    }

    @Override
    public String getIdentifier() {
        return "TotalOnlineCount";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getRequiredPlugin(){
        return "VelvoTorLobbySystem";
    }

    @Override
    public boolean canRegister() {
        return true;
    }

    @Override
    public String onRequest(OfflinePlayer p, String params) {
        // %TotalOnlineCount_<group>% sums the bungee player counts of the servers listed for that group
        int TotalPlayer = 0;
        // A group with no list under GameTotalOnlineCound gives an empty list, so the loop is
        // skipped and the result is "0".
        for (String str : SeabedLobbySystem.getPlugin(SeabedLobbySystem.class).getConfig().getStringList("GameTotalOnlineCound." + params)){
            // If a server's expanded placeholder is not a plain integer, parseInt throws
            // NumberFormatException and the request fails.
            TotalPlayer += Integer.parseInt(PlaceholderAPI.setPlaceholders(p, "%bungee_" + str + "%"));
        }
        return String.valueOf(TotalPlayer);
    }

}
