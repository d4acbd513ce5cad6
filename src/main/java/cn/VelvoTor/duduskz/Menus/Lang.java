/*
 * Shows a 54-slot language picker with two head icons and marks as selected the one matching the
 * player's stored language. The stored code is read through SeabedLobbySystem.getPlayerLang and
 * compared ignoring case, so "ZHCN" and "zhcn" count the same. The menu title follows the current
 * language: Chinese only for the zhcn code, English for anything else. An unrecognised code also
 * gets the English title, and both icons then show the change prompt.
 */
package cn.VelvoTor.duduskz.Menus;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Lang {

    public static void open(Player p) {

        ItemStack china = SeabedLobbySystem.getSkull("http://textures.minecraft.net/texture/7f9bc035cdc80f1ab5e1198f29f3ad3fdd2b42d9a69aeb64de990681800b98dc");
        ItemMeta chinameta = china.getItemMeta();
        chinameta.setDisplayName("§a简体中文");
        ArrayList<String> chinalore = new ArrayList<String>();
        chinalore.add("§7将你的语言更改为简体中文。");
        chinalore.add("");
        chinalore.add("§7已翻译:");
        chinalore.add("  §7· §f主大厅");
        chinalore.add("  §7· §f天坑乱斗");
        chinalore.add("  §7· §f起床战争测试版 §6(LemonBedWars)");
        chinalore.add("");

        // Declared without a value because its title depends on the language check just below;
        // both branches assign it before it is used.
        Inventory inv;

        if (SeabedLobbySystem.getPlayerLang(p).equalsIgnoreCase("zhcn")) {
            chinalore.add("§a已选择!");
            // A null holder means the inventory is not tied to any player or block.
            inv = Bukkit.createInventory(null, 54, "选择语言");
        } else {
            chinalore.add("§e点击更换你的语言!");
            inv = Bukkit.createInventory(null, 54, "Select Language");
        }
        chinameta.setLore(chinalore);
        china.setItemMeta(chinameta);

        inv.setItem(10, china);

        ItemStack America = SeabedLobbySystem.getSkull("http://textures.minecraft.net/texture/4cac9774da1217248532ce147f7831f67a12fdcca1cf0cb4b3848de6bc94b4");
        ItemMeta Americameta = America.getItemMeta();
        Americameta.setDisplayName("§aEnglish");
        ArrayList<String> Americalore = new ArrayList<String>();
        Americalore.add("§7Change your language to English.");
        Americalore.add("");
        Americalore.add("§7Currently available:");
        Americalore.add("  §7· §fMain Lobby");
        Americalore.add("  §7· §fBedWars Beta §6(LemonBedWars)");
        Americalore.add("");
        if (SeabedLobbySystem.getPlayerLang(p).equalsIgnoreCase("en")) {
            Americalore.add("§aSelected!");
        } else {
            Americalore.add("§eClick to change your language!");
        }
        Americameta.setLore(Americalore);
        America.setItemMeta(Americameta);

        inv.setItem(11, America);

        p.openInventory(inv);

    }
}
