/*
 * JUnit tests of what a join sets up: spawn teleport, welcome, flight, hotbar items, speed, the
 * delayed rank announcement with fireworks, and the sidebar for each lobby type and language. Each
 * test starts a fresh LobbyServer, sometimes with config text replaced, and the bed wars test
 * fills MySQL tables before the players join. join() gives each player a prefix and waits 60 ticks
 * so delayed tasks have run; tests that need no prefix or other timing use run() directly.
 */
package cn.VelvoTor.duduskz;

import static cn.VelvoTor.duduskz.LobbyServer.has;
import static cn.VelvoTor.duduskz.LobbyServer.hasNot;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.After;
import org.junit.Test;

/** Jobs 11 to 17: what a join does. */
public class JoinTest {
    private LobbyServer lobby;

    @After
    public void stop() {
        lobby.stop();
    }

    @Test
    public void joinTeleportsToTheStoredSpawnAndGivesWelcomeFlightItemsAndSpeed() throws Exception {
        // Replacing x: 0 with x: 12 in the config moves the spawn, so the join teleport lands at
        // 12 64 0.
        lobby = new LobbyServer("  x: 0\n", "  x: 12\n");
        lobby.run("lp user Alice permission set velvotor.fly");
        String out = lobby.join("Alice", "Bob") + lobby.run("show Alice", "show Bob");
        // Only Alice holds velvotor.fly, so only she may fly; speed lasts Integer.MAX_VALUE ticks,
        // 2147483647, at amplifier 1.
        has(out, "Alice teleported: world 12.0 64.0 0.0", "Alice message: §a欢迎来到 §eplay.example§a！输入 §e/tutorial §a查看大厅教程。",
                "Alice flight: allowed true", "Bob flight: allowed false", "Alice effects: SPEED 1 for 2147483647 ticks",
                "Alice inventory 0: BOOK:0 x1 name \"§e游戏菜单 §7(右键点击)\"", "Alice inventory 1: SKULL_ITEM:3 x1 name \"§b个人档案 §7(右键点击)\" lore [§7右键打开个人档案菜单！] owner Alice",
                "Alice inventory 7: FIREBALL:0", "Alice inventory 8: NETHER_STAR:0");
        // The welcome goes to the joining player alone
        hasNot(out, "Bob message: §a欢迎来到 §eplay.example§a！输入 §e/tutorial §a查看大厅教程。\nBob message: §a欢迎");
    }

    @Test
    public void announcementComesAfterSixtyTicksByRankTier() throws Exception {
        lobby = new LobbyServer();
        lobby.run("lp user Mia permission set SeabedLobbySystem.mvp+", "lp user Mia meta setprefix §b[MVP§c+§b] ", "lp user Vic permission set SeabedLobbySystem.vip",
                "lp user Vic meta setprefix §a[VIP] ", "lp user Dan meta setprefix §7", "money Mia 12.5", "level Mia 4");
        // Within the first 59 ticks neither an announcement nor the server's own join line may
        // appear.
        String first = lobby.run("join Mia", "join Vic", "join Dan", "wait 59");
        hasNot(first, "chat:", "joined the game");
        String out = lobby.run("wait 1", "wait 20", "quit Dan");
        // The hover shows level 4 and the money 12.5 with two decimals as 12.50, and a placeholder
        // with no value stays as its raw text.
        has(out, "Mia chat: §b>§c>§a> §b[MVP§c+§b]Mia §6潜入了大厅！ §a<§c<§b< | hover: §b[MVP§c+§b]Mia\\n§f§f所处公会: §c玩家没有公会！\\n§f大厅等级: §34\\n"
                + "§f成就点数: §e%LemonAchievements_Poins%\\n§f街机硬币: §612.50\\n\\n§e点击添加这个玩家为好友! | click: SUGGEST_COMMAND /f add Mia",
                "Dan chat: §b>§c>§a> ", "world spawned: FIREWORK at world 0.0 64.0 0.0");
        // The vip line is sent though Vic has no suffix, and the default line shows no "null"
        has(out, "Dan chat: §7§a[VIP]Vic §6潜入了大厅！", "Mia chat: §7[§a+§7] §7Dan | hover: §7Dan\\n");
        // Dan quits after the announcements, and no leave line may be printed.
        hasNot(out, "null", "left the game");
        // Three fireworks for the mvp tier, one for the vip tier
        org.junit.Assert.assertEquals(4, out.split("world spawned: FIREWORK").length - 1);
    }

    @Test
    public void playersWithoutAPrefixAreAnnouncedAndGetTheSidebar() throws Exception {
        lobby = new LobbyServer();
        // run() is used instead of join(), so Kim and Lou have no prefix at all and both the
        // announcement and the sidebar must show it as nothing.
        String out = lobby.run("lp user Kim permission set SeabedLobbySystem.mvp+", "join Kim", "join Lou", "wait 60", "show Lou");
        has(out, "Kim chat: §b>§c>§a> Kim §6潜入了大厅！", "world spawned: FIREWORK", "Kim chat: §7[§a+§7] Lou | hover: Lou\\n", "Lou sidebar 11: §f会员等级: \n");
        hasNot(out, "null", "Could not pass event", "generated an exception");
    }

    @Test
    public void mainLobbySidebarIsStaticThenAnimated() throws Exception {
        lobby = new LobbyServer();
        // The level is set after the join, so the static board still shows its loading text while
        // the animated one shows the real level.
        lobby.run("lp user Alice meta setprefix §7", "join Alice", "level Alice 3");
        String first = lobby.run("show Alice");
        has(first, "Alice sidebar: §e§lVelvoTor", "Alice sidebar 9: §fSeabedCraft等级: §c正在获取...", "Alice sidebar 7: §f大厅: §a1");
        // The animated board shows from its first frame, 2 ticks after it is built at tick 50
        String later = lobby.run("wait 52", "show Alice");
        // The task runs at ticks 52, 54, … up to 128, which is 39 runs, so after the next 76 ticks
        // the title is frame 39.
        has(later, "Alice sidebar 9: §fSeabedCraft等级: §7[3✫]");
        // The title moves on every 2 ticks: frame 39 of the cycle is the first coloured one
        has(lobby.run("wait 76", "show Alice"), "Alice sidebar: §6§lS§e§leabedCraft");
        // The animation stops once she has left
        hasNot(lobby.run("quit Alice", "wait 10"), "generated an exception");
    }

    @Test
    public void bedWarsSidebarReadsTheBedWarsTables() throws Exception {
        // Lobby type BedWars makes the sidebar read the player tables for each joining player's
        // UUID.
        lobby = new LobbyServer("LobbyType: MainLobby", "LobbyType: BedWars");
        // Counted before the joins, so the end can compare and catch any connection left open.
        int connections = LobbyServer.connections();
        // The offline-mode UUID is derived from "OfflinePlayer:" plus the name, as the server
        // derives it, so the rows match Alice.
        String uuid = java.util.UUID.nameUUIDFromBytes("OfflinePlayer:Alice".getBytes("UTF-8")).toString();
        try (Connection conn = DriverManager.getConnection("jdbc:mysql://localhost:3306/lobby", "lobby", "lobby")) {
            for (String sql : new String[] {"INSERT INTO player_data (uuid, coins, xp) VALUES (?, 120, 12345)",
                    "INSERT INTO player_solo_data (uuid, kills, win) VALUES (?, 4, 2)", "INSERT INTO player_doubles_data (uuid, kills, win) VALUES (?, 3, 1)"}) {
                try (PreparedStatement insert = conn.prepareStatement(sql)) {
                    insert.setString(1, uuid);
                    insert.executeUpdate();
                }
            }
        }
        // Totals add the solo and doubles rows, 4 + 3 kills as 7 and 2 + 1 wins as 3; xp 12345 is
        // expected as level 3 with 2345 of 5000 and 4 of 10 bar cells filled, while Bob has no
        // rows and sees 5000 coins and level 1.
        has(lobby.join("Alice", "Bob") + lobby.run("show Alice", "show Bob"), "Alice sidebar: §e§l起床战争", "Alice sidebar 11: §f等级: §73✫",
                "Alice sidebar 9: §f进度: §a2345§7/§b5000", "Alice sidebar 8: §8[§b■§b■§b■§b■§7■§7■§7■§7■§7■§7■§8]", "Alice sidebar 6: §f硬币: §6120",
                "Alice sidebar 4: §f总击杀数: §a7", "Alice sidebar 3: §f总胜利数: §a3", "Bob sidebar 6: §f硬币: §65000", "Bob sidebar 11: §f等级: §71✫");
        // Every lookup closes its database connection
        org.junit.Assert.assertEquals(connections, LobbyServer.connections());
    }

    @Test
    public void englishPlayersGetTheBedWarsAndMurderMysterySidebars() throws Exception {
        lobby = new LobbyServer("LobbyType: MainLobby", "LobbyType: BedWars");
        lobby.join("Alice");
        // The language is chosen and stored first, so the rejoin builds the English sidebar.
        lobby.run("as Alice lang en", "quit Alice");
        has(lobby.join("Alice") + lobby.run("show Alice"), "Alice sidebar: §e§lBED WARS", "Alice sidebar 4: §fTotal Kills: §a0", "Alice sidebar 6: §fCoins: §65000");
        // The first server is stopped before a second one with the Murder Mystery lobby type
        // starts in a new folder.
        lobby.stop();
        lobby = new LobbyServer("LobbyType: MainLobby", "LobbyType: Murder Mystery");
        lobby.join("Alice");
        lobby.run("as Alice lang en", "quit Alice", "papi murdermystery_kills 9");
        // Kills come from the placeholder set to 9, while the unset games-played placeholder shows
        // as raw text.
        has(lobby.join("Alice") + lobby.run("show Alice"), "Alice sidebar: §e§lMURDER MYSTERY", "§fTotal Kills: §a9", "§fGames Played: §a%murdermystery_games_played%");
    }

    @Test
    public void rightClickingHotbarItemsOpensTheirMenus() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        // Slots 1, 8 and 0 hold the head, star and book, each running its menu command with the
        // click cancelled; slot 4 matches none of them, so its click goes through.
        has(lobby.run("use Alice 1"), "Alice performed: /personalfiles", "Alice opened menu: 个人档案", "Alice use 1: cancelled");
        has(lobby.run("use Alice 8"), "Alice performed: /lobby_selector", "Alice opened menu: 选择大厅");
        has(lobby.run("use Alice 0"), "Alice performed: /gamemenu");
        has(lobby.run("use Alice 4"), "Alice use 4: not cancelled");
    }
}
