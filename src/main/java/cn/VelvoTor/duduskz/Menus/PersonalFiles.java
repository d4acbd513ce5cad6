/*
 * Builds a 54-slot profile menu for one player and opens it. Player-specific text comes from
 * passing placeholder strings through PlaceholderAPI.setPlaceholders for this player, and the rank
 * comes from the permissions API held in SeabedLobbySystem.api. The friend, party and guild
 * command help, website, social links, divider and close button are fixed text. Each item is built
 * on its own and then placed into fixed slots. A new inventory is created on every call, so no
 * menu state is shared between players.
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
import org.bukkit.inventory.meta.SkullMeta;

public class PersonalFiles {

    public static void open(Player player){
        // Size 54 gives six rows of nine slots (0–53), and any slot not set below stays empty.
        Inventory personalfiles = Bukkit.createInventory(player, 54,"个人档案");

        // 公会

        String guildname = "%guildbukkit_player_guild_name%";
        // The guild name is resolved once and used only in the head's lore further down.
        guildname = PlaceholderAPI.setPlaceholders(player,guildname);

        //头衔

        ItemStack tag = new ItemStack(Material.SKULL_ITEM,1,(short) 3);
        ItemMeta tag_meta = tag.getItemMeta();
        String prefix =  "%luckperms_prefix%";
        prefix = PlaceholderAPI.setPlaceholders(player,prefix);
        String owner = "%player_name%";
        owner = PlaceholderAPI.setPlaceholders(player,owner);
        // The prefix and name are joined with no separator, so any spacing between them has to
        // come from the prefix text itself.
        tag_meta.setDisplayName(prefix+owner);
        ArrayList<String> tag_meta_lore = new ArrayList<String>();
        // lobbylevel is resolved once here and reused in the level item and the player info item
        // below.
        String lobbylevel = "%alonsolevels_level%";
        lobbylevel = PlaceholderAPI.setPlaceholders(player,lobbylevel);
        tag_meta_lore.add("§7SeabedCraft等级: §6"+lobbylevel);
        tag_meta_lore.add("§7公会: §2" + guildname);
        // The cast does not create a new object: tag_skullMeta and tag_meta are the same meta, so
        // setOwner and setLore both apply to it. The cast needs getItemMeta on a SKULL_ITEM to
        // return a SkullMeta, otherwise it throws ClassCastException.
        SkullMeta tag_skullMeta = (SkullMeta)tag_meta;
        tag_skullMeta.setOwner(player.getName());
        tag_meta.setLore(tag_meta_lore);
        tag.setItemMeta(tag_skullMeta);
        tag.setItemMeta(tag_meta);

        //好友

        ItemStack friend = new ItemStack(Material.SKULL_ITEM,1,(short) 3);
        ArrayList<String> friend_meta_lore = new ArrayList<String>();
        friend_meta_lore.add("");
        friend_meta_lore.add("§a● §e/friend add 玩家ID §f- §b添加好友");
        friend_meta_lore.add("§a● §e/friend remove 玩家ID §f- §b删除好友");
        friend_meta_lore.add("§a● §e/friend accept 玩家ID §f- §b同意好友请求");
        friend_meta_lore.add("§a● §e/friend deny 玩家ID §f- §b拒绝好友请求");
        friend_meta_lore.add("§a● §e/friend list §f- §b查看好友列表");
        SkullMeta friend_meta = (SkullMeta) friend.getItemMeta();
        friend_meta.setDisplayName("§a好友");
        friend_meta.setLore(friend_meta_lore);
        // Setting a fixed owner name makes this head show that account's skin instead of the
        // viewer's; the party and guild heads do the same with their own names.
        friend_meta.setOwner("HeadSkinOne");
        friend.setItemMeta(friend_meta);

        //组队

        ItemStack party = new ItemStack(Material.SKULL_ITEM,1,(short)3);
        ArrayList<String> party_meta_lore = new ArrayList<String>();
        party_meta_lore.add("");
        party_meta_lore.add("§a● §e/party invite 玩家ID §f- §b邀请一位玩家");
        party_meta_lore.add("§a● §e/party remove 玩家ID §f- §b踢出一位玩家");
        party_meta_lore.add("§a● §e/party leave §f- §b离开当前队伍");
        party_meta_lore.add("§a● §e/party disband §f- §b解散当前队伍");
        party_meta_lore.add("§a● §e/party accept 玩家ID §f- §b同意组队申请");
        SkullMeta party_meta = (SkullMeta) party.getItemMeta();
        party_meta.setDisplayName("§a组队");
        party_meta.setOwner("HeadSkinTwo");
        party_meta.setLore(party_meta_lore);
        party.setItemMeta(party_meta);

        //公会

        ItemStack guild = new ItemStack(Material.SKULL_ITEM,1,(short)3);
        ArrayList<String> guild_meta_lore = new ArrayList<String>();
        guild_meta_lore.add("");
        guild_meta_lore.add("§a● §e/guild accept §f- §b接受公会邀请");
        guild_meta_lore.add("§a● §e/guild chat <聊天消息> §f- §b发送论坛信息至你的公会聊天频道");
        guild_meta_lore.add("§a● §e/guild create <名称> §f- §b创建指定名称的公会");
        guild_meta_lore.add("§a● §e/guild disband §f- §b解散公会");
        guild_meta_lore.add("§a● §e/guild info <公告> §f- §b修改公告的内容（[n] 为换行 &为颜色代码）");
        guild_meta_lore.add("§a● §e/guild clearinfo §f- §b清除公告的内容");
        guild_meta_lore.add("§a● §e/guild invite <玩家> §f- §b邀请玩家至你的公会");
        guild_meta_lore.add("§a● §e/guild list §f- §b查看公会玩家列表");
        guild_meta_lore.add("§a● §e/guild xp §f- §b查看当前公会等级、经验");
        guild_meta_lore.add("§a● §e/guild online §f- §b查看当前公会在线玩家");
        guild_meta_lore.add("§a● §e/guild transfer <玩家名> §f- §b将公会转移");
        guild_meta_lore.add("§a● §e/guild kick <玩家名> §f- §b踢出一名玩家");
        SkullMeta guild_meta = (SkullMeta)guild.getItemMeta();
        guild_meta.setDisplayName("§a公会");
        guild_meta.setOwner("HeadSkinThree");
        guild_meta.setLore(guild_meta_lore);
        guild.setItemMeta(guild_meta);

        //官方网站

        ItemStack website = new ItemStack(Material.BOOK);
        ItemMeta website_meta = website.getItemMeta();
        website_meta.setDisplayName("§a服务器官方网站：");
        ArrayList<String> website_meta_lore = new ArrayList<String>();
        // The leading spaces only indent the address inside the lore line.
        website_meta_lore.add("              §bhttps://www.lobby-site.example");
        website_meta_lore.add("");
        website_meta_lore.add("§e点击获取链接");
        website_meta.setLore(website_meta_lore);
        website.setItemMeta(website_meta);

        //分割线

        ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 5);
        ItemMeta glass_meta = glass.getItemMeta();
        // A single space is used as the name so the divider panes show no visible title when
        // hovered.
        glass_meta.setDisplayName(" ");
        glass.setItemMeta(glass_meta);

        //SeabedCraft社交媒体

        ItemStack link = new ItemStack(Material.DIAMOND);
        ItemMeta link_meta = link.getItemMeta();
        link_meta.setDisplayName("§aSeabedCraft社交媒体链接");
        ArrayList<String> link_meta_lore = new ArrayList<String>();
        link_meta_lore.add("§0抖音: SampleTeam服务器团队");
        link_meta_lore.add("§dBiliBili: SampleNet/SampleUser/SampleTeam服务器团队");
        link_meta_lore.add("§aQQ群: "+"100000001/100000002");
        link_meta_lore.add("");
        link_meta_lore.add("§e点击获取链接！");
        link_meta.setLore(link_meta_lore);
        link.setItemMeta(link_meta);

        //SeabedCraft等级

        String level_progress_bar = "%alonsolevels_progress_bar%";
        // The bar, the percentage and the experience still needed are resolved separately and
        // joined later into the level lore.
        level_progress_bar = PlaceholderAPI.setPlaceholders(player,level_progress_bar);

        String level_percent = "%alonsolevels_progress_percent_format%";
        level_percent = PlaceholderAPI.setPlaceholders(player,level_percent);

        String experience_to_level_up = "%alonsolevels_experience_to_level_up%";
        experience_to_level_up =  PlaceholderAPI.setPlaceholders(player,experience_to_level_up);

        ItemStack level = new ItemStack(Material.BREWING_STAND_ITEM);
        ItemMeta level_meta = level.getItemMeta();
        level_meta.setDisplayName("§aVelvoTor 等级");
        ArrayList<String> level_meta_lore = new ArrayList<String>();
        level_meta_lore.add("§7游玩游戏、完成任务与挑战，");
        level_meta_lore.add("§7即可获得§3SeabedCraft经验值。");
        level_meta_lore.add("§7可用于§6§l升级§7、获得");
        level_meta_lore.add("§b§l新的增益效果§7和领取§a§l更多奖励！");
        level_meta_lore.add("");
        // Joined as level, a space, the bar, then the percentage. For example, a level of 5 with a
        // 40% percentage reads as 5, the bar, then 40% in colour code §3.
        level_meta_lore.add("§3SeabedCraft等级§a"+lobbylevel+" "+level_progress_bar+"§3"+level_percent);
        level_meta_lore.add("");
        level_meta_lore.add("§7距离下级所需经验: §3"+experience_to_level_up);
        level_meta_lore.add("");
        level_meta_lore.add ("§e点击查看等级奖励！");
        level_meta.setLore(level_meta_lore);
        level.setItemMeta(level_meta);

        //玩家信息

        String rank = SeabedLobbySystem.api.getUserManager().getUser(player.getUniqueId()).getCachedData().getMetaData().getPrefix()
                .replace("[", "").replace("]","");
        // rank is the user's cached prefix with square brackets removed, so "[§bMVP]" becomes
        // "§bMVP". A prefix that reduces to just §f (compared case-insensitively) is shown as the
        // default label instead. The call chain expects the user to be loaded and to have a
        // prefix.
        if (rank.equalsIgnoreCase("§f")){
            rank = "§f默认";
        }
        String Mysterious_Dust = "%gadgetsmenu_mystery_dust%";
        // Each currency or stat below is a separate placeholder resolved for this player and shown
        // as returned, with no number formatting.
        Mysterious_Dust = PlaceholderAPI.setPlaceholders(player,Mysterious_Dust);
        String Mystery_Boxes = "%gadgetsmenu_mystery_boxes%";
        Mystery_Boxes = PlaceholderAPI.setPlaceholders(player,Mystery_Boxes);
        String points = "%mcrmb_money%";
        points = PlaceholderAPI.setPlaceholders(player,points);
        String Personality_value = "%SeabedBedwars_player_renpin%";
        Personality_value =  PlaceholderAPI.setPlaceholders(player,Personality_value);

        ItemStack player_info = new ItemStack(Material.NAME_TAG);
        ItemMeta player_info_meta = player_info.getItemMeta();
        player_info_meta.setDisplayName("§a玩家信息");
        ArrayList<String> player_info_meta_lore = new ArrayList<String>();
        player_info_meta_lore.add("§7会员: "+rank);
        player_info_meta_lore.add("§7SeabedCraft等级: §6"+lobbylevel);
        player_info_meta_lore.add("§7距离下级所需经验: §6"+experience_to_level_up);
        player_info_meta_lore.add("§7神秘之尘: §b" + Mysterious_Dust);
        player_info_meta_lore.add("§7神秘宝箱: §e" + Mystery_Boxes);
        player_info_meta_lore.add("§7人品值: §d" + Personality_value);
        player_info_meta_lore.add("§7柠檬币: §b" + points);
        player_info_meta_lore.add("");
        player_info_meta_lore.add("§e点击查看SeabedCraft商城网址！");
        player_info_meta.setLore(player_info_meta_lore);
        player_info.setItemMeta(player_info_meta);

        // 会员颜色


        String suffix =  "%luckperms_suffix%";
        // The suffix is used only in the preview chat line built below.
        suffix = PlaceholderAPI.setPlaceholders(player,suffix);

        ItemStack rank_color = new ItemStack(Material.ARMOR_STAND);
        ItemMeta rank_color_meta = rank_color.getItemMeta();
        rank_color_meta.setDisplayName("§a自定义会员“+”号颜色");
        ArrayList<String> rank_color_meta_lore = new ArrayList<String>();
        rank_color_meta_lore.add("§7为你的会员“+”号换一种新颜色吧！");
        rank_color_meta_lore.add("§7现在使用的是:");
        // The preview joins prefix, name and suffix the way a chat line would show them, followed
        // by a sample message using the player's name.
        rank_color_meta_lore.add(prefix+player.getName()+suffix+"§f: 大家好，我是"+player.getName());
        rank_color_meta_lore.add("");
        rank_color_meta_lore.add("§c需要§bMVP§f+");
        rank_color_meta_lore.add("");
        // The permission checks are separate ifs, not else-ifs. A player holding several of these
        // permissions gets one extra lore line per match, and a player holding none of them gets
        // no closing line at all.
        if (player.hasPermission("Velvotor.mvp+")){
            rank_color_meta_lore.add("§e点击查看！");
        }
        if (player.hasPermission("Velvotor.mvp++")){
            rank_color_meta_lore.add("§e点击查看！");
        }
        if (player.hasPermission("Velvotor.admin")){
            rank_color_meta_lore.add("§c没有适合你的Rank的其他颜色了。");
        }
        if (player.hasPermission("Velvotor.owner")){
            rank_color_meta_lore.add("§c没有适合你的Rank的其他颜色了。");
        }
        // Holding any one of these four permissions adds the no-permission line. It can appear
        // alongside a line from the checks above if the player also holds one of those
        // permissions.
        if (player.hasPermission("Velvotor.default")||player.hasPermission("Velvotor.vip")||player.hasPermission("Velvotor.vip+")||player.hasPermission("Velvotor.mvp")){
            rank_color_meta_lore.add("§c你没有权限！");
        }
        rank_color_meta.setLore(rank_color_meta_lore);
        rank_color.setItemMeta(rank_color_meta);

        // 关闭

        ItemStack close = new ItemStack(Material.BARRIER);
        ItemMeta close_meta = close.getItemMeta();
        close_meta.setDisplayName("§c关闭");
        close.setItemMeta(close_meta);

        // 设置

        personalfiles.setItem(2,tag);
        personalfiles.setItem(3,friend);
        personalfiles.setItem(4,party);
        personalfiles.setItem(5,guild);
        personalfiles.setItem(6,website);
        // The same pane item fills every slot of the second row, 9 through 17, as a divider.
        personalfiles.setItem(9,glass);
        personalfiles.setItem(10,glass);
        personalfiles.setItem(11,glass);
        personalfiles.setItem(12,glass);
        personalfiles.setItem(13,glass);
        personalfiles.setItem(14,glass);
        personalfiles.setItem(15,glass);
        personalfiles.setItem(16,glass);
        personalfiles.setItem(17,glass);
        // Slots 29–32 sit in the fourth row (slots 27–35), one column left of centre through one
        // right of it.
        personalfiles.setItem(29,link);
        personalfiles.setItem(30,level);
        personalfiles.setItem(31,player_info);
        personalfiles.setItem(32,rank_color);
        // Slot 49 is 45 + 4, the centre of the bottom row.
        personalfiles.setItem(49,close);
        // The menu is opened only after every slot is set.
        player.openInventory(personalfiles);

    }
}
