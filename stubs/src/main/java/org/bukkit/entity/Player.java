// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.messaging.PluginMessageRecipient;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer, PluginMessageRecipient {
    @Override
    String getName();

    String getDisplayName();

    boolean performCommand(String command);

    void playSound(Location location, Sound sound, float volume, float pitch);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    void setFlying(boolean value);

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);

    @Deprecated
    void sendTitle(String title, String subtitle);

    Spigot spigot();

    class Spigot {
        public void sendMessage(BaseComponent component) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public void respawn() {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
