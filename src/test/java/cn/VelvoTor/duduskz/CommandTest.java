/*
 * JUnit tests of the plugin's commands, each starting a fresh LobbyServer, sending it console
 * lines and checking what it printed with has and hasNot. A test checks who may run a command, its
 * messages in each language, what it stores, and what a later join or wait then shows. The @After
 * method stops whichever server the test started.
 */
package cn.VelvoTor.duduskz;

import static cn.VelvoTor.duduskz.LobbyServer.has;
import static cn.VelvoTor.duduskz.LobbyServer.hasNot;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

/** Jobs 3 to 10: the plugin's commands. */
public class CommandTest {
    /**
     * Each test assigns a new server here before stop() uses it.
     */
    private LobbyServer lobby;

    @After
    public void stop() {
        lobby.stop();
    }

    @Test
    public void setspawnlocStoresThePlaceThatTheNextJoinUses() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice", "Bob");
        lobby.run("lp user Alice permission set velvotor.setspawnloc", "move Alice 10 70 -5");
        // Alice was moved to 10 70 −5, so those three values must appear in the saved config.
        has(lobby.run("as Alice setspawnloc"), "Alice message: §a已将大厅出生点设置为你的当前位置!");
        has(new String(Files.readAllBytes(lobby.config.toPath()), StandardCharsets.UTF_8), "x: 10.0", "y: 70.0", "z: -5.0");
        // Bob has no permission, so he gets the refusal and the stored spawn stays Alice's.
        has(lobby.run("as Bob setspawnloc"), "Bob message: §c你没有权限！");
        has(lobby.run("setspawnloc"), "console message: §c你不能在控制台输入此命令!");
        // A rejoin teleports to the stored point, which shows the saved spawn is the one joins
        // read.
        has(lobby.run("quit Alice", "join Alice"), "Alice teleported: world 10.0 70.0 -5.0");
    }

    @Test
    public void tutorialShowsEachStopEightyTicksApart() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        // The first stop's title and camera point appear at once, without any wait.
        has(lobby.run("as Alice tutorial"), "Alice title: §e右键点击NPC | §b加入游戏并开始游玩。", "Alice teleported: world 0.5 103.0 -45.0 yaw -180.0 pitch 22.0");
        // After 79 ticks no second title has appeared; the single extra tick below brings it, so
        // stops are exactly 80 ticks apart.
        hasNot(lobby.run("wait 79"), "Alice title");
        has(lobby.run("wait 1"), "Alice title: §e你可以使用/f add命令");
        has(lobby.run("wait 80"), "Alice title: §e你可以使用/p invite命令");
        has(lobby.run("wait 80"), "Alice title: §e加入我们的交流群");
        // After the last stop the player is back at the spawn point with flight turned off.
        has(lobby.run("wait 80", "show Alice"), "Alice title: §e就是这样！", "Alice teleported: world 0.5 98.0 -33.5", "Alice flight: allowed false, flying false");
    }

    @Test
    public void langSwitchesStoresRelabelsAndRebuildsTheSidebar() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        has(lobby.run("as Alice lang"), "Alice opened menu: 选择语言 (54 slots)");
        String en = lobby.run("as Alice lang en", "show Alice");
        has(en, "Alice message: §aSelected language: §eEnglish", "Alice inventory 0: BOOK:0 x1 name \"§eGame Menu §7(Right Click)\"",
                "Alice sidebar 11: §fRank: §7", "Alice sidebar 7: §fLobby: §a1");
        // No Chinese sidebar text is left, and no /lang usage line comes back, so the command was
        // handled.
        hasNot(en, "§f会员等级", "Alice message: /lang");
        // The choice is stored: the next join welcomes in English
        has(lobby.run("quit Alice", "join Alice"), "Alice message: §aWelcome to §eplay.example");
        // The invalid-language message follows the current language, English here and Chinese
        // below after switching back.
        has(lobby.run("as Alice lang fr"), "Alice message: §aInvalid language 'fr'! Valid language: §eENGLISH, CHINESE_SIMPLIFIED");
        String zh = lobby.run("as Alice lang chinese_simplified", "show Alice");
        has(zh, "Alice message: §a已选择语言: §e简体中文", "Alice inventory 0: BOOK:0 x1 name \"§e游戏菜单 §7(右键点击)\"", "Alice sidebar 11: §f会员等级: §7");
        has(lobby.run("as Alice lang fr"), "Alice message: §a未知的语言 'fr'! 可用的语言有: §eENGLISH, CHINESE_SIMPLIFIED");
    }

    @Test
    public void langRebuildsTheFirstSidebarToo() throws Exception {
        lobby = new LobbyServer();
        // Within 50 ticks of joining the sidebar is still the static "sb" board
        String out = lobby.run("lp user Alice meta setprefix §7", "join Alice", "as Alice lang en", "show Alice");
        // The title is still the plain static one, yet entry 11 is English, so lang rebuilt the
        // first board as well as the animated one.
        has(out, "Alice sidebar: §e§lVelvoTor", "Alice sidebar 11: §fRank: §7");
        hasNot(out, "§f会员等级");
    }

    @Test
    public void lobbylevelrewardsOpensTheLevelsMenu() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        // Level 7 set from the console must show in the menu's slot 13.
        String out = lobby.run("level Alice 7", "as Alice lobbylevelrewards", "show Alice");
        has(out, "Alice opened menu: Levels", "Alice menu 13: EYE_OF_ENDER:0 x1 name \"§aLevel 7\"");
        hasNot(out, "Alice message: /lobbylevelrewards");
    }

    @Test
    public void flyTogglesForHoldersOnly() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice", "Bob");
        lobby.run("lp user Alice permission set velvotor.fly");
        String on = lobby.run("as Alice fly", "show Alice");
        // The first run turns flight on and the second turns it off; Bob lacks velvotor.fly and
        // gets the rank message instead.
        has(on, "Alice message: §c飞行模式已开启!", "Alice flight: allowed true");
        hasNot(on, "Alice message: /fly");
        has(lobby.run("as Alice fly", "show Alice"), "Alice message: §a飞行模式已关闭!", "Alice flight: allowed false");
        has(lobby.run("as Bob fly"), "Bob message: §c你还没有Rank来开启飞行, 前往游戏商店购买rank吧!");
        has(lobby.run("fly"), "console message: §c你不能在控制台输入此命令!");
    }

    @Test
    public void menuCommandsOpenTheirMenus() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        lobby.gameServers(3);
        // gameServers(3) gives every counted server 3 players, so the bed wars entry reports 3
        // playing.
        has(lobby.run("as Alice gamemenu", "show Alice"), "Alice opened menu: 游戏菜单 (54 slots)", "Alice menu 20: BED:0 x1 name \"§a起床战争\"", "§73 人正在游戏中！");
        has(lobby.run("as Alice personalfiles", "show Alice"), "Alice opened menu: 个人档案 (54 slots)", "Alice menu 2: SKULL_ITEM:3 x1 name \"§7Alice\"");
        has(lobby.run("as Alice lobby_selector", "show Alice"), "Alice opened menu: 选择大厅 (9 slots)",
                "Alice menu 0: STAINED_CLAY:8 x1 name \"§a一号游戏大厅\"", "Alice menu 1: QUARTZ_BLOCK:0 x2 name \"§a二号游戏大厅\"");
    }
}
