/*
 * Builds colour-coded line lists for a player (murder mystery stats, bed wars stats and a profile
 * summary), stores each player's language in MySQL, and registers the lobby's commands and
 * listeners when the plugin is enabled. getPlayerLang and setPlayerLang share one player_lang
 * table, reached through the "APIMySql" config section. getbedwarslore reads a separate database
 * configured under "LemonBedWarsAddon.MySql". All three lore builders call getPlayerLang, which
 * opens and closes its own connection, so each list costs at least one database round trip.
 * getlore needs the static api field that onEnable assigns, so it can't run before the plugin is
 * enabled.
 */
package cn.VelvoTor.duduskz;

import cn.VelvoTor.duduskz.Events.AntiVoid;
import cn.VelvoTor.duduskz.Events.BreakBlock;
import cn.VelvoTor.duduskz.Events.ChatFormat;
import cn.VelvoTor.duduskz.Events.DropItems;
import cn.VelvoTor.duduskz.Events.FastRespawn;
import cn.VelvoTor.duduskz.Events.JoinEffects;
import cn.VelvoTor.duduskz.Events.JoinItems;
import cn.VelvoTor.duduskz.Events.NoEntitySpawn;
import cn.VelvoTor.duduskz.Events.NoFall;
import cn.VelvoTor.duduskz.Events.NoRain;
import cn.VelvoTor.duduskz.Events.PlaceBlock;
import cn.VelvoTor.duduskz.Events.PlayerInventoryMove;
import cn.VelvoTor.duduskz.Events.Tutorial;
import cn.VelvoTor.duduskz.Events.lobbylevelrewards;
import cn.VelvoTor.duduskz.Lobby.AutoFly;
import cn.VelvoTor.duduskz.Lobby.CustomRanksName;
import cn.VelvoTor.duduskz.Lobby.Fly;
import cn.VelvoTor.duduskz.Lobby.JoinMessage;
import cn.VelvoTor.duduskz.Menus.GUIListener;
import cn.VelvoTor.duduskz.Menus.GameMenu;
import cn.VelvoTor.duduskz.Menus.LobbySelector;
import cn.VelvoTor.duduskz.Menus.PersonalFiles;
import cn.VelvoTor.duduskz.Scoreboard.Scordboard;
import cn.VelvoTor.duduskz.Spawn.JoinSpawn;
import cn.VelvoTor.duduskz.Spawn.SetSpawnLoc;

import com.alonsoaliaga.alonsolevels.api.AlonsoLevelsAPI;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin main class; other code reaches its static helpers through the class name, and they get
 * the loaded instance for config reads with getPlugin(SeabedLobbySystem.class).
 */
public final class SeabedLobbySystem extends JavaPlugin {
    public static String Prefix = "";

    /**
     * Builds the murder mystery lines: a date line, then kill, win, game and loss counts that
     * PlaceholderAPI resolves from the player's murdermystery placeholders, with spacer lines
     * between groups. Each blank line carries a different colour code, so no two lines are equal
     * strings.
     */
    public static List<String> getmurdermysterylore(Player player) {
        List<String> lore = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // A new formatter is made on each call, giving a two-digit day, month and year separated
        // by slashes.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
        lore.add("§7" + formatter.format(calendar.getTime()) + " §8lmm1h");
        lore.add("§5 ");
        lore.add(PlaceholderAPI.setPlaceholders(player, "§f总击杀数: §a%murdermystery_kills%"));
        lore.add(PlaceholderAPI.setPlaceholders(player, "§f总胜利数: §a%murdermystery_wins%"));
        lore.add("§1 ");
        lore.add(PlaceholderAPI.setPlaceholders(player, "§f游玩总数: §a%murdermystery_games_played%"));
        lore.add(PlaceholderAPI.setPlaceholders(player, "§f总失败数: §a%murdermystery_loses%"));
        lore.add("§b ");
        lore.add(PlaceholderAPI.setPlaceholders(player, "§f硬币: §a%murdermystery_highest_score%"));
        lore.add("§f ");
        lore.add("§eplay.example");
        if (getPlayerLang(player).equalsIgnoreCase("en")) {
            // Only the English path renames the title here, when the player's scoreboard already
            // holds the "sb" objective. At join it does not yet, and the title is set from the
            // language instead.
            if (player.getScoreboard().getObjective("sb") != null) {
                player.getScoreboard().getObjective("sb").setDisplayName("§e§lMURDER MYSTERY");
            }
            // The order of replacements matters. "游玩总数" must be replaced before the bare "总", or
            // it would become "游玩Total 数". For "§f总失败数: ", "失败数" becomes "Loses" first, then "总"
            // becomes "Total ", giving "§fTotal Loses: ".
            lore.replaceAll(s -> s.replace("硬币", "Coins").replace("游玩总数", "Games Played").replace("失败数", "Loses").replace("总", "Total ").replace("击杀数", "Kills").replace("胜利数", "Wins"));
        }
        return lore;
    }
    /**
     * Builds the bed wars lines. Coins and xp come from player_data, and kills and wins are summed
     * over the per-mode tables listed in the config. The level and a ten-cell progress bar are
     * derived from xp, with 5000 xp per level.
     */
    public static List<String> getbedwarslore(Player player) {
        int xp = 0; // 声明变量xp，初始值为0
        int coins = 0; // 声明变量coins，初始值为0
        int level = 0; // 声明变量level，初始值为0
        int kills = 0; // 声明变量kills，初始值为0
        int wins = 0; // 声明变量wins，初始值为0
        Connection conn = null;
        try {
            Class.forName("com.mysql.jdbc.Driver"); // 加载MySQL JDBC驱动程序
            conn = DriverManager.getConnection("jdbc:mysql://" + getbedwarsmysql("url") + ":"
                    + getbedwarsmysql("port") + "/" + getbedwarsmysql("db"), getbedwarsmysql("username"), getbedwarsmysql("password")); // 创建与MySQL数据库的连接
            Statement statement = conn.createStatement(); // 创建一个执行SQL语句的Statement对象
            String sql = "SELECT * FROM player_data WHERE uuid = '" + player.getUniqueId().toString() + "'"; // 创建SQL查询语句
            ResultSet rs = statement.executeQuery(sql); // 执行SQL语句，获取查询结果
            // Only the first matching row is read. A player with no row is given one with 5000
            // coins and 0 xp, and the local coins value is set to match, so the first list already
            // shows the starting balance.
            if (rs.next()) {
                coins = rs.getInt("coins"); // 获取查询结果中的"coins"列的值
                xp = rs.getInt("xp"); // 获取查询结果中的"xp"列的值
            } else {
                sql = "INSERT INTO player_data (uuid, coins, xp) VALUES ('" + player.getUniqueId() + "', 5000, 0)"; // 创建SQL插入语句
                statement.executeUpdate(sql); // 执行SQL语句
                coins = 5000; // 新玩家的初始硬币
            }
            // Each entry in the config list "Group" names a table "player_<mode>_data"; for
            // example, "solo" reads player_solo_data. A mode with no row for this player adds
            // nothing. Running a new query on the same statement closes the previous result set,
            // which is only used inside this loop.
            for (String mode : SeabedLobbySystem.getPlugin(SeabedLobbySystem.class).getConfig().getStringList("Group")) {
                sql = "SELECT * FROM player_" + mode + "_data WHERE uuid = '" + player.getUniqueId().toString() + "'"; // 创建SQL查询语句
                ResultSet allrs = statement.executeQuery(sql); // 执行SQL语句，获取查询结果
                if (allrs.next()) {
                    kills = kills + allrs.getInt("kills"); // 获取查询结果中的"kills"列的值
                    wins = wins + allrs.getInt("win");
                }
            }
            // Worked example: xp 12300 gives 12300 / 5000 + 1 = 3. If an exception skips this
            // line, level stays 0, so dqjy below becomes xp + 5000.
            level = xp / 5000 + 1;
        } catch (ClassNotFoundException | SQLException e) {
            e.printStackTrace(); // 打印异常信息
        } finally {
            close(conn);
        }
        List<String> lore = new ArrayList<>(); // 创建一个List对象
        // dqjy is the xp earned inside the current level; for xp 12300 at level 3 it is 12300 - 2
        // * 5000 = 2300, shown as "2300/5000".
        int dqjy = xp - (level - 1) * 5000;
        // When level was computed, dqjy is already between 0 and 4999, so the modulo leaves it
        // unchanged. It only matters in the fallback case, where 5000 becomes 0.
        int progress = dqjy % 5000;
        StringBuilder expbar = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Filled cells are progress * 10 / 5000 with integer division; 2300 gives 4 aqua cells
            // followed by 6 grey ones. The largest product, 49990, stays well inside int range.
            if (i < progress * 10 / 5000) {
                expbar.append("§b■");
            } else {
                expbar.append("§7■");
            }
        }
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
        lore.add("§7" + formatter.format(calendar.getTime()) + " §8lKl1b"); // 向List中添加日期
        lore.add("§5 "); // 添加一个空行

        lore.add("§f等级: §7" + level + "✫");
        lore.add("§1 ");
        lore.add("§f进度: §a" + dqjy + "§7/§b5000");
        lore.add("§8[" + expbar + "§8]");
        lore.add("§b ");
        lore.add("§f硬币: §6" + coins); // 添加硬币信息
        lore.add("§8 ");
        lore.add("§f总击杀数: §a" + kills); // 添加击杀信息
        lore.add("§f总胜利数: §a" + wins); // 添加胜利信息
        lore.add("§f ");
        lore.add("§eplay.example");
        if (getPlayerLang(player).equalsIgnoreCase("en")) {
            // Renamed only when the "sb" objective is there, as in the murder mystery lore.
            if (player.getScoreboard().getObjective("sb") != null) {
                player.getScoreboard().getObjective("sb").setDisplayName("§e§lBED WARS");
            }
            lore.replaceAll(s -> s.replace("硬币", "Coins").replace("等级", "Level").replace("进度", "Progress").replace("总", "Total ").replace("击杀数", "Kills").replace("胜利数", "Wins"));
        }
        return lore; // 返回包含相关信息的List对象
    }
    /**
     * Builds the profile lines: rank, achievement points, level, lobby number, network player
     * count, guild and online guild members, followed by the server address. When ifjoinsb is
     * true, the level is shown as a loading text and the levels API is not queried. A language
     * other than "zhcn" or "en" gets only the date, spacer lines and the address.
     */
    public static List<String> getlore(Player player, Boolean ifjoinsb) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        // Square brackets are removed from the LuckPerms prefix, and a missing prefix shows as
        // nothing. This relies on api being set in onEnable before any lore is built.
        String rank = api.getUserManager().getUser(player.getUniqueId()).getCachedData().getMetaData().getPrefix();
        rank = rank == null ? "" : rank.replace("[", "").replace("]", "");
        // This runs before the language branch, so a prefix of just "§f" (for example "[§f]" once
        // the brackets are stripped) shows the Chinese default label in both languages.
        if (rank.equalsIgnoreCase("§f")) {
            rank = "§f默认";
        }
        String bungee_total = "%bungee_total%";
        // PlaceholderAPI leaves a placeholder's text in place when it can't resolve it. That is
        // why the guild check below looks for "player_guild_name" inside the result to mean there
        // is no guild.
        bungee_total = PlaceholderAPI.setPlaceholders(player, bungee_total);
        String guild = "%guildbukkit_player_guild_name%";
        guild = PlaceholderAPI.setPlaceholders(player, guild);
        // getInt yields 0 when "LobbyNumber" is missing from the config.
        int lobby_number = SeabedLobbySystem.getPlugin(SeabedLobbySystem.class).getConfig().getInt("LobbyNumber");
        List<String> lore = new ArrayList<>();
        lore.add("§7" + formatter.format(calendar.getTime()) + "  §8l82G1");
        lore.add("§b");
        String playerlang = SeabedLobbySystem.getPlayerLang(player);
        if (playerlang.equalsIgnoreCase("zhcn")) {
            lore.add("§f会员等级: " + rank);
            lore.add("§f成就点数: §e" + PlaceholderAPI.setPlaceholders(player, "%LemonAchievements_Poins%"));
            // The loading text stays in place while ifjoinsb is true; otherwise AlonsoLevelsAPI
            // supplies the colour-coded level.
            String level = "§c正在获取...";
            if (!ifjoinsb) {
                level = AlonsoLevelsAPI.getColoredLevel(player.getUniqueId());
            }
            lore.add("§fSeabedCraft等级: " + level);
            lore.add("§1");
            lore.add("§f大厅: §a" + lobby_number);
            lore.add("§f玩家数: §a" + bungee_total);
            lore.add("§4");
            if (guild.contains("player_guild_name")) {
                lore.add("§f当前所处公会: §c没有公会！");
                lore.add("§f公会在线人数: §a0");
            } else {
                try {
                    lore.add("§f当前所处公会: §a" + guild);
                    // The file is read as one player name per line. A line counts when an
                    // online player has exactly that name.
                    BufferedReader in = new BufferedReader(new FileReader("C:/guild/list/" + guild + "/playerlist.ini"));
                    String str;
                    int zaixian = 0;
                    while ((str = in.readLine()) != null) {
                        Player player1 = Bukkit.getPlayerExact(str);
                        if (player1 != null) {
                            zaixian++;
                        }
                    }
                    in.close();
                    lore.add("§f公会在线人数: §a" + zaixian);
                } catch (IOException ignored) {
                }
            }
        } else {
            // Mirrors the "zhcn" branch with English labels, including the same guild file count
            // and the same fallback when the file can't be read.
            if (playerlang.equalsIgnoreCase("en")) {
                lore.add("§fRank: " + rank);
                lore.add("§fAchievements: §e" + PlaceholderAPI.setPlaceholders(player, "%LemonAchievements_Poins%"));
                String level = "§cGeting...";
                if (!ifjoinsb) {
                    level = AlonsoLevelsAPI.getColoredLevel(player.getUniqueId());
                }
                lore.add("§fVelvoTor Level: " + level);
                lore.add("§1");
                lore.add("§fLobby: §a" + lobby_number);
                lore.add("§fPlayers: §a" + bungee_total);
                lore.add("§4");
                if (guild.contains("player_guild_name")) {
                    lore.add("§fGuild: §cNo Guild!");
                    lore.add("§fGuild Online: §a0");
                } else {
                    try {
                        lore.add("§fGuild: §a" + guild);
                        // Same per-line count as the Chinese branch: each line is looked up as an
                        // online player's name, and only matches are counted.
                        BufferedReader in = new BufferedReader(new FileReader("C:/guild/list/" + guild + "/playerlist.ini"));
                        String str;
                        int zaixian = 0;
                        while ((str = in.readLine()) != null) {
                            Player player1 = Bukkit.getPlayerExact(str);
                            if (player1 != null) {
                                zaixian++;
                            }
                        }
                        in.close();
                        lore.add("§fGuild Online: §a" + zaixian);
                    } catch (IOException ignored) {}
                }
            }
        }
        lore.add("§2");
        // serverip is static and public, so a change to it by other code shows on the next list
        // built.
        lore.add("§e" + serverip);
        return lore;
    }
    public static String serverip = "play.example";
    /**
     * Null until onEnable runs; getlore dereferences it without a check.
     */
    public static LuckPerms api;
    @Override
    public void onEnable() {
        getConfig().options().copyDefaults();
        // Writes the bundled config.yml to the data folder only when no file exists there yet, so
        // edits made by the admin are kept.
        saveDefaultConfig();
        // LuckPermsProvider.get throws IllegalStateException when LuckPerms is not loaded, which
        // stops enabling before any command or listener below is registered.
        api = LuckPermsProvider.get();
        Bukkit.getConsoleSender().sendMessage("§b----------------------------------------");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§eVelvoTorLobbySystem - Bukkit");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("作者: §blobbydev");
        Bukkit.getConsoleSender().sendMessage("版本: §a1.0");
        Bukkit.getConsoleSender().sendMessage("状态: §a已加载!");
        Bukkit.getConsoleSender().sendMessage("运行环境: §a" + Bukkit.getBukkitVersion());
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§b----------------------------------------");
        // getCommand returns null for a name not declared in the plugin's plugin.yml, so each of
        // these names must be declared there.
        getCommand("setspawnloc").setExecutor(new SetSpawnLoc());
        getCommand("Tutorial").setExecutor(new Tutorial());
        getCommand("lang").setExecutor(new Lang());
        getCommand("lobbylevelrewards").setExecutor(new lobbylevelrewards());
        getCommand("fly").setExecutor(new Fly());
        // Each menu command opens its menu for the player who runs it
        getCommand("gamemenu").setExecutor((sender, command, label, args) -> { GameMenu.open((Player) sender); return true; });
        getCommand("personalfiles").setExecutor((sender, command, label, args) -> { PersonalFiles.open((Player) sender); return true; });
        getCommand("lobby_selector").setExecutor((sender, command, label, args) -> { LobbySelector.open((Player) sender); return true; });
        getServer().getPluginManager().registerEvents(new BreakBlock(), this);
        // Bukkit rejects plugin messages sent on a channel the plugin has not registered, so this
        // lets the plugin send on the BungeeCord channel.
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        new PlaceholderAPISupport().register();
        new GameTotalOnlineCount().register();
        new CustomRanksName().register();
        getServer().getPluginManager().registerEvents(new PlaceBlock(), this);
        getServer().getPluginManager().registerEvents(new JoinSpawn(), this);
        getServer().getPluginManager().registerEvents(new DropItems(), this);
        getServer().getPluginManager().registerEvents(new JoinMessage(), this);
        getServer().getPluginManager().registerEvents(new AutoFly(), this);
        getServer().getPluginManager().registerEvents(new NoFall(), this);
        getServer().getPluginManager().registerEvents(new ChatFormat(), this);
        getServer().getPluginManager().registerEvents(new NoEntitySpawn(), this);
        getServer().getPluginManager().registerEvents(new JoinItems(), this);
        getServer().getPluginManager().registerEvents(new PlayerInventoryMove(), this);
        getServer().getPluginManager().registerEvents(new FireballListener(), this);
        getServer().getPluginManager().registerEvents(new NoRain(), this);
        getServer().getPluginManager().registerEvents(new JoinEffects(), this);
        getServer().getPluginManager().registerEvents(new AntiVoid(), this);
        getServer().getPluginManager().registerEvents(new Scordboard(), this);
        getServer().getPluginManager().registerEvents(new FastRespawn(), this);
        // Two classes are named JoinMessage. The Lobby one is imported and registered above, so
        // this one from Events is written with its full name.
        getServer().getPluginManager().registerEvents(new cn.VelvoTor.duduskz.Events.JoinMessage(), this);
        getServer().getPluginManager().registerEvents(new GUIListener(), this);
    }
    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("§b----------------------------------------");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§eVelvoTorLobbySystem - Bukkit");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("作者: §blobbydev");
        Bukkit.getConsoleSender().sendMessage("版本: §a1.0");
        Bukkit.getConsoleSender().sendMessage("状态: §c已卸载!");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§b----------------------------------------");
    }

    /**
     * Reads "LemonBedWarsAddon.MySql.<key>"; "port" reads "LemonBedWarsAddon.MySql.port". A
     * missing key returns null, which string concatenation turns into the text "null" inside the
     * JDBC URL.
     */
    public static String getbedwarsmysql(String key) {
        return SeabedLobbySystem.getPlugin(SeabedLobbySystem.class).getConfig().getString("LemonBedWarsAddon.MySql." + key);
    }

    /**
     * Returns the stored language for the player's UUID. A player seen for the first time gets a
     * "zhcn" row, and any driver or SQL failure also returns "zhcn", without storing anything. The
     * table is created if missing on every call, and the finally block closes the connection even
     * after the early returns.
     */
    public static String getPlayerLang(Player player) {
        Connection conn = null;
        try {
            Class.forName("com.mysql.jdbc.Driver"); // 加载MySQL JDBC驱动程序
            conn = DriverManager.getConnection("jdbc:mysql://" + getapimysql("url") + ":"
                    + getapimysql("port") + "/" + getapimysql("db"), getapimysql("username"), getapimysql("password")); // 创建与MySQL数据库的连接
            Statement statement = conn.createStatement(); // 创建一个执行SQL语句的Statement对象
            // Both columns are TEXT(200), and nothing keeps uuid unique, so only the first
            // matching row below is read.
            String sql = "CREATE TABLE IF NOT EXISTS player_lang (uuid TEXT(200),lang TEXT(200));"; // 创建SQL建表语句
            statement.executeUpdate(sql); // 执行SQL语句
            sql = "SELECT * FROM player_lang WHERE uuid = '" + player.getUniqueId().toString() + "'"; // 创建SQL查询语句
            ResultSet rs = statement.executeQuery(sql); // 执行SQL语句，获取查询结果
            if (rs.next()) {
                return rs.getString("lang");
            } else {
                sql = "INSERT INTO player_lang (uuid, lang) VALUES ('" + player.getUniqueId().toString() + "', 'zhcn')"; // 创建SQL插入语句
                statement.executeUpdate(sql); // 执行SQL语句
                return "zhcn";
            }
        } catch (ClassNotFoundException | SQLException e) {
            e.printStackTrace(); // 打印异常信息
            return "zhcn";
        } finally {
            close(conn);
        }
    }

    /** Closes a connection that was opened, and with it its statements and result sets. */
    private static void close(Connection conn) {
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "APIMySql.<key>"; "url" reads "APIMySql.url". Both setPlayerLang and getPlayerLang
     * build their connection from these keys.
     */
    public static String getapimysql(String key) {
        return SeabedLobbySystem.getPlugin(SeabedLobbySystem.class).getConfig().getString("APIMySql." + key);
    }

    /**
     * Stores a language by updating the player's row when one exists and inserting one otherwise.
     * The UPDATE changes every row with that uuid. The table is not created here, so if it doesn't
     * exist yet the SELECT throws, the exception is printed and nothing is stored.
     */
    public static void setPlayerLang(Player player, String lang) {
        Connection conn = null;
        try {
            Class.forName("com.mysql.jdbc.Driver"); // 加载MySQL JDBC驱动程序
            conn = DriverManager.getConnection("jdbc:mysql://" + getapimysql("url") + ":"
                    + getapimysql("port") + "/" + getapimysql("db"), getapimysql("username"), getapimysql("password")); // 创建与MySQL数据库的连接
            Statement statement = conn.createStatement(); // 创建一个执行SQL语句的Statement对象
            String sql = "SELECT * FROM player_lang WHERE uuid = '" + player.getUniqueId().toString() + "'"; // 创建SQL查询语句
            ResultSet rs = statement.executeQuery(sql); // 执行SQL语句，获取查询结果
            if (rs.next()) {
                sql = "UPDATE player_lang SET lang = ? WHERE uuid = ?;"; // 创建SQL更新语句
                PreparedStatement update = conn.prepareStatement(sql);
                update.setString(1, lang);
                update.setString(2, player.getUniqueId().toString());
                update.executeUpdate(); // 执行SQL语句
            } else {
                sql = "INSERT INTO player_lang (uuid, lang) VALUES (?, ?)"; // 创建SQL插入语句
                PreparedStatement insert = conn.prepareStatement(sql);
                insert.setString(1, player.getUniqueId().toString());
                insert.setString(2, lang);
                insert.executeUpdate(); // 执行SQL语句
            }
        } catch (ClassNotFoundException | SQLException e) {
            e.printStackTrace(); // 打印异常信息
        } finally {
            close(conn);
        }
    }
    /**
     * Returns a player head item (SKULL_ITEM with data value 3). With a null or empty url it is a
     * plain head; otherwise a texture profile carrying the url is written into the item meta.
     */
    public static ItemStack getSkull(String url) {
        ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        if (url == null || url.isEmpty()) {
            return skull;
        }
        ItemMeta skullMeta = skull.getItemMeta();
        // A random UUID is used on each call, so two heads built from the same url carry different
        // profile ids.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        // The url is placed inside the textures JSON text, and the text is Base64-encoded using
        // the platform's default charset before it becomes the "textures" property value.
        byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());
        profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
        Field profileField = null;
        try {
            // The field is looked up on the meta's runtime class, because the profile has no
            // public setter here and is written through reflection.
            profileField = skullMeta.getClass().getDeclaredField("profile");
        } catch (NoSuchFieldException | SecurityException e) {
            e.printStackTrace();
        }
        profileField.setAccessible(true);
        try {
            profileField.set(skullMeta, profile);
        } catch (IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // getItemMeta returns a copy, so the changed meta only takes effect on the item once it is
        // set back here.
        skull.setItemMeta(skullMeta);
        return skull;
    }
}
