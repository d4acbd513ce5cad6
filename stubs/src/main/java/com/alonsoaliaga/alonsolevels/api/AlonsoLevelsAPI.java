// Stand-in for the AlonsoLevels plugin's API (shared/STAND-IN.md): levels set by the console's level verb.
package com.alonsoaliaga.alonsolevels.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AlonsoLevelsAPI {
    /** Stand-in: each player's level; a player with none is level 1. */
    public static final Map<UUID, Integer> LEVELS = new ConcurrentHashMap<>();

    public static int getLevel(UUID uuid) {
        return LEVELS.getOrDefault(uuid, 1);
    }

    public static String getColoredLevel(UUID uuid) {
        return "§7[" + getLevel(uuid) + "✫]";
    }

    /** A menu that shows the player's level. */
    public static void openNormalGUI(Player player) {
        Inventory menu = Bukkit.createInventory(player, 27, "Levels");
        ItemStack item = new ItemStack(Material.EYE_OF_ENDER);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§aLevel " + getLevel(player.getUniqueId()));
        List<String> lore = new ArrayList<>();
        lore.add(getColoredLevel(player.getUniqueId()));
        meta.setLore(lore);
        item.setItemMeta(meta);
        menu.setItem(13, item);
        player.openInventory(menu);
    }
}
