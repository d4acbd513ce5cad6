/*
 * Builds and shows a 54-slot chest menu listing game modes for one player, and builds it fresh on
 * every call. The single static method creates each icon the same way: it takes the item's meta,
 * sets a display name and a lore list, and writes the meta back. For most game icons the last lore
 * line is a live player count, which comes from expanding a PlaceholderAPI placeholder for that
 * player. The activity icon also reads the plugin configuration to pick its status line. Nothing
 * is cached, so each open re-reads the config and placeholders, and the placement calls at the end
 * decide the layout.
 */
package cn.VelvoTor.duduskz.Menus;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import java.util.ArrayList;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds no state; all the work happens in the static open method, so callers never need an
 * instance.
 */
public class GameMenu {

    /**
     * Needs an online player, who owns the inventory, supplies the context for placeholder
     * expansion and gets the finished menu opened for them at the end.
     */
    public static void open(Player player) {

        // Looks up the running plugin instance by its main class so the activity icon below can
        // read its config.
        JavaPlugin javaPlugin = SeabedLobbySystem.getPlugin(SeabedLobbySystem.class);
        // Shared by every game's count; each game overwrites it with its own placeholder right
        // before appending it, so a count never carries over from one icon to another.
        String player_count;

        // 54 slots means six rows of nine, and a slot index is row * 9 + column, both counted from
        // zero.
        Inventory main_menu = Bukkit.createInventory(player, 54, "游戏菜单");

        ItemStack back_to_main_lobby = new ItemStack(Material.BOOKSHELF);
        // Bukkit's getItemMeta returns a copy, so edits take effect only once setItemMeta is
        // called; every icon below follows the same get, edit, set order.
        ItemMeta back_to_main_lobby_meta = back_to_main_lobby.getItemMeta();
        back_to_main_lobby_meta.setDisplayName("§a游戏大厅");
        ArrayList<String> back_to_main_lobby_meta_lore = new ArrayList<String>();
        back_to_main_lobby_meta_lore.add("§7点我返回至游戏大厅");
        back_to_main_lobby_meta.setLore(back_to_main_lobby_meta_lore);
        back_to_main_lobby.setItemMeta(back_to_main_lobby_meta);

        ItemStack bedwars = new ItemStack(Material.BED);
        ItemMeta bedwars_meta = bedwars.getItemMeta();
        bedwars_meta.setDisplayName("§a起床战争");
        ArrayList<String> bedwars_meta_lore = new ArrayList<String>();
        bedwars_meta_lore.add("§8团队类");
        bedwars_meta_lore.add("");
        bedwars_meta_lore.add("§7保护你的床并破坏敌人的床。");
        bedwars_meta_lore.add("§7通过从资源刷新点获取铁锭，");
        bedwars_meta_lore.add("§7金锭，绿宝石和钻石来升级，");
        bedwars_meta_lore.add("§7使自身和队伍变得更强。");
        bedwars_meta_lore.add("");
        bedwars_meta_lore.add("§a▶ 点击连接");
        bedwars_meta_lore.add("");

        // Expands the placeholder for this player; the returned text goes into the lore unchanged
        // with a gray colour code in front, so players see whatever the expansion yields.
        player_count = "%TotalOnlineCount_BedWars%";
        player_count = PlaceholderAPI.setPlaceholders(player, player_count);

        bedwars_meta_lore.add("§7" + player_count + " 人正在游戏中！");
        // The count line is added before setLore so that it is part of the lore written here.
        bedwars_meta.setLore(bedwars_meta_lore);
        bedwars.setItemMeta(bedwars_meta);

        ItemStack skywars = new ItemStack(Material.EYE_OF_ENDER);
        ItemMeta skywars_meta = skywars.getItemMeta();
        skywars_meta.setDisplayName("§a空岛战争");
        ArrayList<String> skywars_meta_lore = new ArrayList<String>();
        skywars_meta_lore.add("§8生存类");
        skywars_meta_lore.add("");
        skywars_meta_lore.add("§7Blockhaven 独特玩法的空岛战争。");
        skywars_meta_lore.add("§7其特色包括死亡使者、灵魂井");
        skywars_meta_lore.add("§7以及§c疯狂模式!");
        skywars_meta_lore.add("§7单人或组队，任君挑选");
        skywars_meta_lore.add("");
        skywars_meta_lore.add("§a▶ 点击连接");
        skywars_meta_lore.add("");

        player_count = "%TotalOnlineCount_SkyWars%";
        player_count = PlaceholderAPI.setPlaceholders(player, player_count);

        skywars_meta_lore.add("§7" + player_count + " 人正在游戏中！");
        skywars_meta.setLore(skywars_meta_lore);
        skywars.setItemMeta(skywars_meta);

        ItemStack thepit = new ItemStack(Material.DIRT);
        ItemMeta thepit_meta = thepit.getItemMeta();
        thepit_meta.setDisplayName("§a天坑乱斗");
        ArrayList<String> thepit_meta_lore = new ArrayList<String>();
        thepit_meta_lore.add("§8长期生存类");
        thepit_meta_lore.add("");
        thepit_meta_lore.add("§7跳进天坑与其他玩家实时对决。");
        thepit_meta_lore.add("§7Blockhaven 中节奏最快的PVP游戏。");
        thepit_meta_lore.add("");
        thepit_meta_lore.add("§c前方高能！");
        thepit_meta_lore.add("§c你已进入极限区域，");
        thepit_meta_lore.add("§c不推荐新手游玩。");
        thepit_meta_lore.add("");
        thepit_meta_lore.add("§a▶ 点击连接");
        thepit_meta_lore.add("");

        player_count = "%TotalOnlineCount_ThePit%";
        player_count = PlaceholderAPI.setPlaceholders(player, player_count);

        thepit_meta_lore.add("§7" + player_count + " 人正在游戏中！");
        thepit_meta.setLore(thepit_meta_lore);
        thepit.setItemMeta(thepit_meta);

        ItemStack duel = new ItemStack(Material.FISHING_ROD);
        ItemMeta duel_meta = duel.getItemMeta();
        duel_meta.setDisplayName("§a决斗游戏");
        ArrayList<String> duel_meta_lore = new ArrayList<String>();
        duel_meta_lore.add("§8竞技类");
        duel_meta_lore.add("");
        duel_meta_lore.add("§7与其他玩家进行单挑。");
        duel_meta_lore.add("");
        duel_meta_lore.add("§f§l● 经典决斗");
        duel_meta_lore.add("§f§l● 药水决斗");
        duel_meta_lore.add("§f§l● 相扑决斗");
        duel_meta_lore.add("§f§l● 弓箭决斗");
        duel_meta_lore.add("§f§l● UHC决斗");
        duel_meta_lore.add("§f§l● Combo决斗");
        duel_meta_lore.add("");
        duel_meta_lore.add("§a▶ 点击连接");
        duel_meta_lore.add("");

        player_count = "%TotalOnlineCount_Practice%";
        player_count = PlaceholderAPI.setPlaceholders(player, player_count);

        duel_meta_lore.add("§7" + player_count + " 人正在游戏中！");
        duel_meta.setLore(duel_meta_lore);
        duel.setItemMeta(duel_meta);

        ItemStack woolwars = new ItemStack(Material.WOOL);
        ItemMeta woolwars_meta = woolwars.getItemMeta();
        woolwars_meta.setDisplayName("§a羊毛战争");
        ArrayList<String> woolwars_meta_lore = new ArrayList<String>();
        woolwars_meta_lore.add("§8团队类");
        woolwars_meta_lore.add("");
        woolwars_meta_lore.add("§7采用五局三胜制。");
        woolwars_meta_lore.add("§7把羊毛填充至中点，即为获胜！");
        woolwars_meta_lore.add("");
        woolwars_meta_lore.add("§a▶ 点击连接");
        woolwars_meta_lore.add("");

        player_count = "%TotalOnlineCount_WoolWars%";
        player_count = PlaceholderAPI.setPlaceholders(player, player_count);

        woolwars_meta_lore.add("§7" + player_count + " 人正在游戏中！");
        woolwars_meta.setLore(woolwars_meta_lore);
        woolwars.setItemMeta(woolwars_meta);

        ItemStack skypvp = new ItemStack(Material.FEATHER);
        ItemMeta skypvp_meta = skypvp.getItemMeta();
        skypvp_meta.setDisplayName("§aSkyPVP");
        ArrayList<String> skypvp_meta_lore = new ArrayList<String>();
        skypvp_meta_lore.add("§8战斗类");
        skypvp_meta_lore.add("");
        skypvp_meta_lore.add("§7在各个岛屿上通过开不同种类");
        skypvp_meta_lore.add("§7的幸运方块，来获得特殊装备。");
        skypvp_meta_lore.add("§7拿着你的装备去击败敌人！努力活下去！");
        skypvp_meta_lore.add("");
        skypvp_meta_lore.add("§a▶ 点击连接");
        skypvp_meta_lore.add("");

        player_count = "%TotalOnlineCount_SKYPVP%";
        player_count = PlaceholderAPI.setPlaceholders(player, player_count);

        skypvp_meta_lore.add("§7" + player_count + " 人正在游戏中！");
        skypvp_meta.setLore(skypvp_meta_lore);
        skypvp.setItemMeta(skypvp_meta);

        ItemStack arcade = new ItemStack(Material.COMPASS);
        ItemMeta arcade_meta = arcade.getItemMeta();
        arcade_meta.setDisplayName("§a街机游戏");
        ArrayList<String> arcade_meta_lore = new ArrayList<String>();
        arcade_meta_lore.add("§8战斗类");
        arcade_meta_lore.add("");
        arcade_meta_lore.add("§7来这里消遣娱乐一下吧");
        arcade_meta_lore.add("");
        arcade_meta_lore.add("§a▶ 点击连接");
        arcade_meta_lore.add("");

        player_count = "%TotalOnlineCount_Arcade%";
        player_count = PlaceholderAPI.setPlaceholders(player, player_count);

        arcade_meta_lore.add("§7" + player_count + " 人正在游戏中！");
        arcade_meta.setLore(arcade_meta_lore);
        arcade.setItemMeta(arcade_meta);

        ItemStack mlg = new ItemStack(Material.BLAZE_ROD);
        ItemMeta mlg_meta = mlg.getItemMeta();
        mlg_meta.setDisplayName("§aMLG-Rush");
        ArrayList<String> mlg_meta_lore = new ArrayList<String>();
        mlg_meta_lore.add("§8战斗类");
        mlg_meta_lore.add("");
        mlg_meta_lore.add("§71v1快速起床对决！");
        mlg_meta_lore.add("");
        mlg_meta_lore.add("§a▶ 点击连接");
        mlg_meta_lore.add("");

        player_count = "%TotalOnlineCount_MLGRush%";
        player_count = PlaceholderAPI.setPlaceholders(player, player_count);

        mlg_meta_lore.add("§7" + player_count + " 人正在游戏中！");
        mlg_meta.setLore(mlg_meta_lore);
        mlg.setItemMeta(mlg_meta);

        // The close icon carries only a name and no lore.
        ItemStack close = new ItemStack(Material.BARRIER);
        ItemMeta close_meta = close.getItemMeta();
        close_meta.setDisplayName("§c关闭");
        close.setItemMeta(close_meta);

        ItemStack website = new ItemStack(Material.BOOK);
        ItemMeta    website_meta = website.getItemMeta();
        website_meta.setDisplayName("§a服务器官方网站：");
        ArrayList<String> website_meta_lore = new ArrayList<String>();    
        website_meta_lore.add("https://www.blockhaven.example/");
        website_meta_lore.add("");
        website_meta_lore.add("§e点击获取链接");
        website_meta.setLore(website_meta_lore);
        website.setItemMeta(website_meta);

        ItemStack activity = new ItemStack(Material.BLAZE_POWDER);
        ItemMeta activity_meta = activity.getItemMeta();
        activity_meta.setDisplayName("§a活动殿堂");
        ArrayList<String> activity_meta_lore = new ArrayList<String>();
        activity_meta_lore.add("§8活动类");
        activity_meta_lore.add("");
        activity_meta_lore.add("§7在Blockhaven举行一些活动时，");
        activity_meta_lore.add("§7都会在这里举行！");
        activity_meta_lore.add("");
        // Bukkit's getBoolean gives false for a missing key, so a config without this setting
        // shows the closed status line.
        if (javaPlugin.getConfig().getBoolean("Activity.Enable")){
            activity_meta_lore.add("§a▶ 活动已开放：" + javaPlugin.getConfig().getString("Activity.Name"));
        } else {
            activity_meta_lore.add("§c▶ 活动未开放！");
        }
        // The activity lore is left unfinished here; its count line and setLore come only after
        // the murder mystery icon is built, so the activity item must not be placed before that
        // step.
        activity_meta_lore.add("");

        ItemStack murdermystery = new ItemStack(Material.BOW);
        ItemMeta murdermystery_meta = murdermystery.getItemMeta();
        murdermystery_meta.setDisplayName("§a密室杀手");
        ArrayList<String> murdermystery_meta_lore = new ArrayList<String>();
        murdermystery_meta_lore.add("§8团队类");
        murdermystery_meta_lore.add("");  
        murdermystery_meta_lore.add("§71名杀手，1名侦探");
        murdermystery_meta_lore.add("§7还有一群平民");
        murdermystery_meta_lore.add("§7你能在这场危机四伏");
        murdermystery_meta_lore.add("§7的背叛中与谋杀幸存吗？");
        murdermystery_meta_lore.add("");
        murdermystery_meta_lore.add("§a▶ 点击连接");
        murdermystery_meta_lore.add("");

        player_count = "%TotalOnlineCount_murdermystery%";
        player_count = PlaceholderAPI.setPlaceholders(player, player_count);
        murdermystery_meta_lore.add("§7" + player_count + " 人正在游戏中！");
        murdermystery_meta.setLore(murdermystery_meta_lore);
        murdermystery.setItemMeta(murdermystery_meta);

        // Finishes the activity icon begun above; its count comes from its own placeholder and is
        // appended after the open or closed line, so the count is always the last lore line.
        String activity_count = "%bungee_Activity#1%";
        activity_count = PlaceholderAPI.setPlaceholders(player, activity_count);

        activity_meta_lore.add("§7" + activity_count + " 人正在举行活动！");
        activity_meta.setLore(activity_meta_lore);
        activity.setItemMeta(activity_meta);

        // Slot 4 is row 0, column 4, the top-centre square.
        main_menu.setItem(4, back_to_main_lobby);

        // Slots 20 to 24 fill row 2, columns 2 to 6 (20 = 2 * 9 + 2).
        main_menu.setItem(20, bedwars);
        main_menu.setItem(21, skywars);
        main_menu.setItem(22, thepit);
        main_menu.setItem(23, duel);
        main_menu.setItem(24, woolwars);

        // Slots 29 to 32 fill row 3, columns 2 to 5, with four icons starting at the same column
        // as the row above.
        main_menu.setItem(29, skypvp);
        main_menu.setItem(30, arcade);
        main_menu.setItem(31, mlg);
        main_menu.setItem(32, murdermystery);

        // Row 5 is the bottom row: 45 is its left corner, 49 its centre and 53 its right corner.
        main_menu.setItem(45, activity);

        main_menu.setItem(49, close);

        main_menu.setItem(53, website);

        // The menu opens last, after every slot is filled, so the player sees the complete layout.
        player.openInventory(main_menu);

    }
}
