/*
 * A command handler for choosing a player's language. With no arguments it opens the language
 * menu. With one argument it picks Chinese (zhcn or chinese_simplified) or English (en or
 * ENGLISH), and any other word gets an error message in the player's current language. A valid
 * choice fires PlayerChangeLang and stores the language. It then rebuilds the sidebar from the
 * lore list that matches the LobbyType config value, and setItems relabels the hotbar items.
 * Senders that aren't players, and calls with two or more arguments, do nothing.
 */
package cn.VelvoTor.duduskz;

import cn.VelvoTor.duduskz.Events.PlayerChangeLang;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scoreboard.DisplaySlot;

public class Lang implements CommandExecutor {

    /**
     * Returns true in every case, so Bukkit never shows the command's usage text, even when the
     * arguments are ignored.
     */
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;
            if (strings.length == 0) {
                cn.VelvoTor.duduskz.Menus.Lang.open(player);
            } else {
                if (strings.length == 1) {
                    if (strings[0].equalsIgnoreCase("zhcn") || strings[0].equalsIgnoreCase("chinese_simplified")) {
                        player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 24);
                        player.sendMessage("§a已选择语言: §e简体中文");

                        PlayerChangeLang playerChangeLang = new PlayerChangeLang(player, "zhcn");
                        Bukkit.getServer().getPluginManager().callEvent(playerChangeLang);
                        SeabedLobbySystem.setPlayerLang(player, "zhcn");
                        // LobbyType must be present in the config, because equalsIgnoreCase is
                        // called on the value right away.
                        String lobbytype = SeabedLobbySystem.getPlugin(SeabedLobbySystem.class).getConfig().getString("LobbyType");
                        // A LobbyType other than the three matched below leaves Board empty, so
                        // the sidebar is only cleared.
                        List<String> Board = new ArrayList<>();
                        if (lobbytype.equalsIgnoreCase("MainLobby")) {
                            Board = SeabedLobbySystem.getlore(player, false);
                        } else if (lobbytype.equalsIgnoreCase("BedWars")) {
                            // The player's scoreboard must hold an objective named "sb". Only the
                            // Chinese branch retitles it; the English branch keeps the current
                            // title.
                            player.getScoreboard().getObjective("sb").setDisplayName("§e§l起床战争");
                            Board = SeabedLobbySystem.getbedwarslore(player);
                        } else if (lobbytype.equalsIgnoreCase("Murder Mystery")) {
                            player.getScoreboard().getObjective("sb").setDisplayName("§e§l密室杀手");
                            Board = SeabedLobbySystem.getmurdermysterylore(player);
                        }
                        // Every entry on the player's scoreboard is reset first, so lines from the
                        // previous language don't stay beside the new ones.
                        for (String entry : player.getScoreboard().getEntries()) {
                            player.getScoreboard().resetScores(entry);
                        }
                        // Line i gets score size minus i. For 3 lines the scores are 3, 2 and 1,
                        // so the sidebar, which sorts high to low, shows them in list order. Lines
                        // with identical text share one entry, so a repeated line keeps only the
                        // later, lower score.
                        for (int i = 0; i < Board.size(); i++) {
                            player.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore(Board.get(i)).setScore(-i+Board.size());
                        }

                        setItems(player, "zhcn");
                    } else if (strings[0].equalsIgnoreCase("ENGLISH") || strings[0].equalsIgnoreCase("en")) {
                        player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 24);
                        player.sendMessage("§aSelected language: §eEnglish");
                        SeabedLobbySystem.setPlayerLang(player, "en");
                        PlayerChangeLang playerChangeLang = new PlayerChangeLang(player, "en");
                        Bukkit.getServer().getPluginManager().callEvent(playerChangeLang);
                        setItems(player, "en");

                        String lobbytype = SeabedLobbySystem.getPlugin(SeabedLobbySystem.class).getConfig().getString("LobbyType");
                        List<String> Board = new ArrayList<>();
                        if (lobbytype.equalsIgnoreCase("MainLobby")) {
                            Board = SeabedLobbySystem.getlore(player, false);
                        } else if (lobbytype.equalsIgnoreCase("BedWars")) {
                            Board = SeabedLobbySystem.getbedwarslore(player);
                        } else if (lobbytype.equalsIgnoreCase("Murder Mystery")) {
                            Board = SeabedLobbySystem.getmurdermysterylore(player);
                        }
                        for (String entry : player.getScoreboard().getEntries()) {
                            player.getScoreboard().resetScores(entry);
                        }
                        for (int i = 0; i < Board.size(); i++) {
                            player.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore(Board.get(i)).setScore(-i+Board.size());
                        }
                    } else {
                        // These are two separate checks. A stored language that is neither zhcn
                        // nor en gets no error message at all.
                        if (SeabedLobbySystem.getPlayerLang(player).equalsIgnoreCase("zhcn")) {
                            player.sendMessage("§a未知的语言 '" + strings[0] + "'! 可用的语言有: §eENGLISH, CHINESE_SIMPLIFIED");
                        }
                        if (SeabedLobbySystem.getPlayerLang(player).equalsIgnoreCase("en")) {
                            player.sendMessage("§aInvalid language '" + strings[0] + "'! Valid language: §eENGLISH, CHINESE_SIMPLIFIED");
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Puts the hotbar items in slots 0, 1, 7 and 8, labelled in the given language: "en" gets the
     * English labels and any other language the Chinese ones. JoinItems gives them on join.
     */
    public static void setItems(Player player, String lang) {
        // lang must not be null, because equalsIgnoreCase is called on it. The match ignores case,
        // so "EN" also gets the English labels.
        if (!lang.equalsIgnoreCase("en")) {
            ItemStack menu = new ItemStack(Material.BOOK);
            ItemMeta menu_meta = menu.getItemMeta();
            menu_meta.setDisplayName("§e游戏菜单 §7(右键点击)");
            ArrayList<String> lore = new ArrayList<String>();
            lore.add("§7右键打开游戏菜单");
            menu_meta.setLore(lore);
            menu.setItemMeta(menu_meta);

            // On this item type, damage value 3 selects the player-head variant of the skull item,
            // which is what makes the SkullMeta cast below valid.
            ItemStack files = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            ItemMeta files_meta = files.getItemMeta();
            files_meta.setDisplayName("§b个人档案 §7(右键点击)");
            ArrayList<String> filelore = new ArrayList<String>();
            filelore.add("§7右键打开个人档案菜单！");
            // skullMeta is the same object as files_meta, viewed as SkullMeta. The owner set here
            // and the lore set next both land on the meta that setItemMeta receives.
            SkullMeta skullMeta = (SkullMeta) files_meta;
            // The head is tied to the player's name, so each player sees their own head on the
            // profile item.
            skullMeta.setOwner(player.getName());
            files_meta.setLore(filelore);
            files.setItemMeta(skullMeta);
            files.setItemMeta(files_meta);

            ItemStack fb = new ItemStack(Material.FIREBALL);
            ItemMeta fb_meta = fb.getItemMeta();
            fb_meta.setDisplayName("§6火球 §7(右键发射)");
            ArrayList<String> fb_lore = new ArrayList<String>();
            fb_lore.add("§7右键发射火球！");
            fb_meta.setLore(fb_lore);
            fb.setItemMeta(fb_meta);

            ItemStack lobby = new ItemStack(Material.NETHER_STAR);
            ItemMeta lobby_meta = lobby.getItemMeta();
            lobby_meta.setDisplayName("§d选择大厅 §7(右键点击)");
            ArrayList<String> lobby_lore = new ArrayList<String>();
            lobby_lore.add("§7右键打开选择大厅菜单！");
            lobby_meta.setLore(lobby_lore);
            lobby.setItemMeta(lobby_meta);

            // setItem replaces whatever is in these slots. Slots 2 to 6 and the rest of the
            // inventory are left as they are.
            player.getInventory().setItem(0, menu);
            player.getInventory().setItem(1, files);
            player.getInventory().setItem(7, fb);
            player.getInventory().setItem(8, lobby);
        } else {
            // Uses the same materials, head setup and slots as the branch above; only the display
            // names and lore text differ.
            ItemStack menu = new ItemStack(Material.BOOK);
            ItemMeta menu_meta = menu.getItemMeta();
            menu_meta.setDisplayName("§eGame Menu §7(Right Click)");
            ArrayList<String> lore = new ArrayList<String>();
            lore.add("§7Right Click to open Game Menu!");
            menu_meta.setLore(lore);
            menu.setItemMeta(menu_meta);

            ItemStack files = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            ItemMeta files_meta = files.getItemMeta();
            files_meta.setDisplayName("§bMy Profile §7(Right Click)");
            ArrayList<String> filelore = new ArrayList<String>();
            filelore.add("§7Right Click to open profile menu!");
            SkullMeta skullMeta = (SkullMeta) files_meta;
            skullMeta.setOwner(player.getName());
            files_meta.setLore(filelore);
            files.setItemMeta(skullMeta);
            files.setItemMeta(files_meta);

            ItemStack fb = new ItemStack(Material.FIREBALL);
            ItemMeta fb_meta = fb.getItemMeta();
            fb_meta.setDisplayName("§6Fire Ball §7(Right Click)");
            ArrayList<String> fb_lore = new ArrayList<String>();
            fb_lore.add("§7Right Click Fire Ball");
            fb_meta.setLore(fb_lore);
            fb.setItemMeta(fb_meta);

            ItemStack lobby = new ItemStack(Material.NETHER_STAR);
            ItemMeta lobby_meta = lobby.getItemMeta();
            lobby_meta.setDisplayName("§dSelect Lobby §7(Right Click)");
            ArrayList<String> lobby_lore = new ArrayList<String>();
            lobby_lore.add("§7Right Click to open Select Lobby menu!");
            lobby_meta.setLore(lobby_lore);
            lobby.setItemMeta(lobby_meta);

            player.getInventory().setItem(0, menu);
            player.getInventory().setItem(1, files);
            player.getInventory().setItem(7, fb);
            player.getInventory().setItem(8, lobby);
        }
    }
}
