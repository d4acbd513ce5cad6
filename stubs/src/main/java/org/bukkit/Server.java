// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
    String getBukkitVersion();

    Collection<? extends Player> getOnlinePlayers();

    Player getPlayer(String name);

    Player getPlayerExact(String name);

    Inventory createInventory(InventoryHolder owner, int size, String title);

    ScoreboardManager getScoreboardManager();

    boolean dispatchCommand(CommandSender sender, String commandLine);

    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    Messenger getMessenger();
}
