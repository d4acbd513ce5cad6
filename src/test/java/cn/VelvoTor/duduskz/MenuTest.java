/*
 * Drives the lobby's hotbar and menus through a LobbyServer that each test builds and the @After
 * method stops. Each test joins a player and sends verb lines such as "as", "click" and "show"
 * through run. It then checks the returned text for the commands performed, the chat and
 * BungeeCord messages sent, the menus opened or closed, and whether each click was cancelled. A
 * menu is opened by an earlier run call before its slots are clicked.
 */
package cn.VelvoTor.duduskz;

import static cn.VelvoTor.duduskz.LobbyServer.has;
import static cn.VelvoTor.duduskz.LobbyServer.hasNot;
import static org.junit.Assert.assertEquals;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.Bukkit;
import org.junit.After;
import org.junit.Test;

/** Jobs 18 to 24: clicks in the hotbar and in the menus. */
public class MenuTest {
    private LobbyServer lobby;

    @After
    public void stop() {
        // JUnit runs this after every test, passed or failed, so no server stays up into the next
        // test.
        lobby.stop();
    }

    @Test
    public void clickingAHotbarItemInTheInventoryRunsItsCommand() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        // With no menu open, slot 8 holds a hotbar item: the click runs the selector command,
        // opens its menu and is cancelled so the item stays put.
        has(lobby.run("click Alice 8"), "Alice performed: /lobby_selector", "Alice opened menu: 选择大厅", "Alice click 8: cancelled");
        has(lobby.run("as Alice lang en", "click Alice 3"), "Alice click 3: not cancelled");
    }

    @Test
    public void lobbySelectorConnectsToTheOtherLobbyOnly() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        lobby.run("as Alice lobby_selector");
        // With the default config this lobby answers as number 1, so slot 1 sends the connect
        // message for lobby 2.
        has(lobby.run("click Alice 1"), "Alice message: §7正在尝试连接至 二号游戏大厅", "Alice plugin message: BungeeCord Connect GameLobby#2", "Alice click 1: cancelled");
        String here = lobby.run("click Alice 0");
        has(here, "Alice message: §c你已经在 一号游戏大厅 上了！");
        hasNot(here, "plugin message");
        lobby.stop();
        // Restarting with the config's LobbyNumber changed from 1 to 2 swaps the roles: slot 0 now
        // connects and slot 1 is refused.
        lobby = new LobbyServer("LobbyNumber: 1", "LobbyNumber: 2");
        lobby.join("Alice");
        has(lobby.run("as Alice lobby_selector", "click Alice 0"), "Alice plugin message: BungeeCord Connect GameLobby#1");
        has(lobby.run("click Alice 1"), "Alice message: §c你已经在 二号游戏大厅 上了！");
    }

    @Test
    public void languageMenuClicksSwitchTheLanguage() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        // Slot 11 of the language menu runs /lang en, confirms in English and closes the menu that
        // still has its Chinese title.
        has(lobby.run("as Alice lang", "click Alice 11"), "Alice performed: /lang en", "Alice message: §aSelected language: §eEnglish", "Alice closed menu: 选择语言");
        has(lobby.run("as Alice lang", "show Alice"), "Alice opened menu: Select Language", "lore [§7Change your language to English.", "§aSelected!]");
        has(lobby.run("click Alice 10"), "Alice performed: /lang zhcn", "Alice message: §a已选择语言: §e简体中文");
    }

    @Test
    public void gameMenuClicksConnectCloseAndGiveTheWebsite() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        lobby.gameServers(0);
        lobby.run("as Alice gamemenu");
        String[][] games = {{"4", "lobby#1"}, {"20", "BedWarsLobby#1"}, {"21", "SkyWarsLobby#1"}, {"22", "thepit#1"}, {"23", "Practice#1"}, {"24", "WoolWarsLobby#1"},
            {"29", "SkyPVP#1"}, {"30", "ArcadeLobby#1"}, {"31", "MLGRUSH#1"}, {"32", "Murder_Lobby#1"}};
        for (String[] game : games) {
            // The trailing newline ends the expected server name, so for example lobby#1 would not
            // pass on a line naming lobby#12.
            has(lobby.run("click Alice " + game[0]), "Alice plugin message: BungeeCord Connect " + game[1] + "\n", "Alice click " + game[0] + ": cancelled");
        }
        has(lobby.run("click Alice 45"), "Alice click 45: cancelled");
        // An empty slot of the menu takes no item either
        has(lobby.run("click Alice 0"), "Alice click 0: cancelled");
        // Slot 53 sends the website line and closes the menu, so the menu is opened again before
        // slot 49 is tried.
        has(lobby.run("click Alice 53"), "Alice message: §a服务器官方网站：§bhttps://www.harbornet.example", "Alice closed menu: 游戏菜单");
        has(lobby.run("as Alice gamemenu", "click Alice 49"), "Alice closed menu: 游戏菜单");
    }

    @Test
    public void profileMenuClicks() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        // The default permission is granted before the profile menu opens; it is not enough for
        // slot 32, which later answers with a no-permission message.
        lobby.run("lp user Alice permission set Velvotor.default", "as Alice personalfiles");
        has(lobby.run("click Alice 6"), "Alice message: §a服务器官方网站：§bhttps://www.harbornet.example/", "Alice closed menu: 个人档案");
        has(lobby.run("as Alice personalfiles", "click Alice 29"), "Alice message: §eHarborNet社交媒体链接:", "Alice message: §aQQ群: 10000001/10000002");
        has(lobby.run("as Alice personalfiles", "click Alice 31"), "Alice message: §eHarborNet商城网址： https://store.harbornet.example/");
        // Slot 30 runs the rewards command while the profile menu stays open, so slots 32 and 49
        // are clicked without reopening it.
        has(lobby.run("as Alice personalfiles", "click Alice 30"), "Alice performed: /alonsolevels rewards");
        has(lobby.run("click Alice 32"), "Alice message: §2Harbor§aNet §f§l>> §c你没有权限！");
        has(lobby.run("click Alice 49"), "Alice closed menu: 个人档案");
    }

    @Test
    public void mvpPlusColourMenuSetsThePrefix() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        lobby.run("lp user Alice permission set Velvotor.mvp+", "as Alice personalfiles");
        has(lobby.run("click Alice 32"), "Alice opened menu: 自定义会员“+”号颜色 - MVP+ (54 slots)");
        // Slot 10 makes the console dispatch the LuckPerms prefix command, and the prefix in that
        // line ends with a space.
        has(lobby.run("click Alice 10"), "console dispatched: /lp user Alice meta setprefix §b[MVP§c+§b] ", "Alice message: §2Harbor§aNet §f§l>> §a更改成功！");
        // Read back through PlaceholderAPI, the prefix has no trailing space.
        assertEquals("§b[MVP§c+§b]", PlaceholderAPI.setPlaceholders(Bukkit.getPlayer("Alice"), "%luckperms_prefix%"));
        has(lobby.run("click Alice 45"), "Alice performed: /personalfiles", "Alice opened menu: 个人档案");
        has(lobby.run("click Alice 32", "click Alice 49"), "Alice closed menu: 自定义会员“+”号颜色 - MVP+");
    }

    @Test
    public void mvpPlusPlusColourMenuSetsThePrefix() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        lobby.run("lp user Alice permission set Velvotor.mvp++", "as Alice personalfiles");
        has(lobby.run("click Alice 32"), "Alice opened menu: 自定义会员“+”号颜色 - MVP++ (54 slots)");
        has(lobby.run("click Alice 28"), "console dispatched: /lp user Alice meta setprefix §6[MVP++] ", "Alice message: §2Harbor§aNet §f§l>> §a更改成功！");
        assertEquals("§6[MVP++]", PlaceholderAPI.setPlaceholders(Bukkit.getPlayer("Alice"), "%luckperms_prefix%"));
        has(lobby.run("click Alice 45"), "Alice performed: /personalfiles");
    }
}
