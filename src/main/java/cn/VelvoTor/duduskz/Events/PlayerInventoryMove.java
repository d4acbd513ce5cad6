/*
 * Turns clicks on lobby menu items into commands and lobby transfers. The click handler reads the
 * clicked item's display name and, for each keyword it contains, cancels the click and makes the
 * player run the matching command. The checks are separate ifs, so a name holding two keywords
 * runs both commands. A click anywhere in an inventory whose title holds the lobby selector
 * keyword reopens the selector. It then either sends a BungeeCord Connect message for the other
 * lobby or says which lobby the player is already on, chosen by the LobbyNumber config value.
 */
package cn.VelvoTor.duduskz.Events;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerInventoryMove implements Listener {
    @EventHandler
    public void Click(InventoryClickEvent event) {
        // A click on an empty slot or on an item without a display name has no name to match.
        // Returning here keeps the name lookups below from running on null.
        if (event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null || event.getCurrentItem().getItemMeta().getDisplayName() == null) {
            return;
        }
        // The plugin instance is fetched only to read LobbyNumber from its config further down.
        JavaPlugin plugin =  SeabedLobbySystem.getPlugin(SeabedLobbySystem.class);
        Player player = (Player)event.getWhoClicked();
        if (event.getCurrentItem().getItemMeta().getDisplayName().contains("游戏菜单")){
            // Cancelling keeps the menu item from being picked up or moved; each branch below does
            // the same before running its command.
            event.setCancelled(true);
            try {
                player.performCommand("gamemenu");
            } catch (NullPointerException e) {}
        }
        if (event.getCurrentItem().getItemMeta().getDisplayName().contains("个人档案")){
            event.setCancelled(true);
            try {
                player.performCommand("personalfiles");
            } catch (NullPointerException e) {}
        }
        if (event.getCurrentItem().getItemMeta().getDisplayName().contains("游戏商店")){
            event.setCancelled(true);
            try {
                player.performCommand("shop");
            } catch (NullPointerException e) {}
        }
        if (event.getCurrentItem().getItemMeta().getDisplayName().contains("火球")){
            event.setCancelled(true);
            try {
                player.performCommand("fb");
            } catch (NullPointerException e) {}
        }
        if (event.getCurrentItem().getItemMeta().getDisplayName().contains("选择大厅")){
            event.setCancelled(true);
            try {
                player.performCommand("lobby_selector");
            } catch (NullPointerException e) {}
        }
        // Matching on the clicked inventory's title catches every click inside the lobby selector,
        // whatever the item, but not in the player's own inventory below it. The selector command
        // runs again before any connect attempt.
        if (event.getClickedInventory().getName().contains("选择大厅")) {
            event.setCancelled(true);
            try {
                player.performCommand("lobby_selector");
            } catch (NullPointerException e) {}
            // getInt gives 0 when LobbyNumber is unset, so only exactly 2 marks this server as
            // lobby two; every other value, 0 included, takes the lobby-one branch.
            if (plugin.getConfig().getInt("LobbyNumber") == 2) {
                // Any item whose name holds 一 stands for lobby one; every other item in the
                // selector counts as lobby two. On lobby two, clicking the 一 item connects and any
                // other item only prints the already-here message.
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("一")) {
                    player.sendMessage(SeabedLobbySystem.Prefix + "§7正在尝试连接至 一号游戏大厅");
                    // The BungeeCord channel reads a UTF subchannel name, here Connect, followed
                    // by the target server name, and moves the player to that server.
                    ByteArrayDataOutput out = ByteStreams.newDataOutput();
                    out.writeUTF("Connect");
                    out.writeUTF("GameLobby#1");
                    player.sendPluginMessage(JavaPlugin.getPlugin(SeabedLobbySystem.class), "BungeeCord", out.toByteArray());
                } else {
                    player.sendMessage(SeabedLobbySystem.Prefix + "§c你已经在 二号游戏大厅 上了！");
                }
            } else {
                // Mirrors the branch above for lobby one: the 一 item only reports, and any other
                // item connects to GameLobby#2.
                if (event.getCurrentItem().getItemMeta().getDisplayName().contains("一")) {
                    player.sendMessage(SeabedLobbySystem.Prefix + "§c你已经在 一号游戏大厅 上了！");
                } else {
                    player.sendMessage(SeabedLobbySystem.Prefix + "§7正在尝试连接至 二号游戏大厅");
                    ByteArrayDataOutput out = ByteStreams.newDataOutput();
                    out.writeUTF("Connect");
                    out.writeUTF("GameLobby#2");
                    player.sendPluginMessage(JavaPlugin.getPlugin(SeabedLobbySystem.class), "BungeeCord", out.toByteArray());
                }
            }
        }
    }
}
