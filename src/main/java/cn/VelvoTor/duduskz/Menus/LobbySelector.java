/*
 * Builds a fresh 9-slot lobby selector for one player and opens it, with lobby one in slot 0 and
 * lobby two in slot 1. The config value LobbyNumber decides which lobby is shown as the current
 * one. When it equals 2, lobby one gets the quartz block and the click-to-switch lore, and lobby
 * two gets the clay block with the "already here" lore. Any other value, including a missing key
 * read by getInt as 0, swaps the two.
 */
package cn.VelvoTor.duduskz.Menus;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LobbySelector {
    /**
     * Static and reassigned on every open call, so it refers only to the menu built most recently,
     * whichever player that was for.
     */
    public static Inventory lobbyselector;
    public static void open(Player player){
        // The plugin instance is looked up on each call so the config value read below is the
        // current one.
        SeabedLobbySystem seabedLobbySystem = SeabedLobbySystem.getPlugin(SeabedLobbySystem.class);
        lobbyselector = Bukkit.createInventory(player,9,"选择大厅");
        if (seabedLobbySystem.getConfig().getInt("LobbyNumber") == 2){
            ItemStack one = new ItemStack(Material.QUARTZ_BLOCK);
            ItemMeta one_meta = one.getItemMeta();
            one_meta.setDisplayName("§a一号游戏大厅");
            ArrayList<String> one_lore = new ArrayList<String>();
            one_lore.add("§7点我传送至 一号游戏大厅");
            one_lore.add("");
            one_lore.add("§e点击切换！");
            one_meta.setLore(one_lore);
            one.setItemMeta(one_meta);

            ItemStack two = new ItemStack(Material.STAINED_CLAY,1,(short) 8);
            ItemMeta two_meta = two.getItemMeta();
            two_meta.setDisplayName("§a二号游戏大厅");
            ArrayList<String> two_lore = new ArrayList<String>();
            two_lore.add("§7点我传送至 二号游戏大厅");
            two_lore.add("");
            two_lore.add("§c你已经在这个大厅了！");
            two_meta.setLore(two_lore);
            // Amount 2 makes lobby two's item show a stack count of 2, while lobby one's item
            // keeps the default amount of 1.
            two.setAmount(2);
            two.setItemMeta(two_meta);
            lobbyselector.setItem(0,one);
            lobbyselector.setItem(1,two);
        }else{
            ItemStack one = new ItemStack(Material.STAINED_CLAY,1,(short) 8);
            ItemMeta one_meta = one.getItemMeta();
            one_meta.setDisplayName("§a一号游戏大厅");
            ArrayList<String> one_lore = new ArrayList<String>();
            one_lore.add("§7点我传送至 一号游戏大厅");
            one_lore.add("");
            one_lore.add("§c你已经在这个大厅了！");
            one_meta.setLore(one_lore);
            one.setItemMeta(one_meta);

            ItemStack two = new ItemStack(Material.QUARTZ_BLOCK);
            ItemMeta two_meta = two.getItemMeta();
            two_meta.setDisplayName("§a二号游戏大厅");
            ArrayList<String> two_lore = new ArrayList<String>();
            two_lore.add("§7点我传送至 二号游戏大厅");
            two_lore.add("");
            two_lore.add("§e点击切换！");
            two_meta.setLore(two_lore);
            // Same stack count of 2 as in the other branch, so the counts do not depend on
            // LobbyNumber.
            two.setAmount(2);
            two.setItemMeta(two_meta);
            lobbyselector.setItem(0,one);
            lobbyselector.setItem(1,two);
        }
        // The inventory is opened only after both slots are filled, so the player never sees a
        // partly built menu.
        player.openInventory(lobbyselector);
    }
}
