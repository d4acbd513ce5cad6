package cn.VelvoTor.duduskz;

import static cn.VelvoTor.duduskz.LobbyServer.has;
import static cn.VelvoTor.duduskz.LobbyServer.hasNot;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.clip.placeholderapi.PlaceholderAPI;
import org.junit.Test;

/** Jobs 1 and 2: enabling and disabling the plugin on the server. */
public class StartTest {

    @Test
    public void enableWritesTheConfigAndRegistersCommandsListenersChannelAndExpansions() throws Exception {
        LobbyServer lobby = new LobbyServer();
        has(lobby.started, "console message: §eVelvoTorLobbySystem - Bukkit", "console message: 状态: §a已加载!", "运行环境: §a1.8.8-R0.1-SNAPSHOT");
        has(new String(Files.readAllBytes(lobby.config.toPath()), StandardCharsets.UTF_8), "LobbyType: MainLobby");
        // Every command has its executor: none answers with the unknown-command line or only its usage
        String commands = lobby.run("fly", "setspawnloc");
        has(commands, "console message: §c你不能在控制台输入此命令!");
        hasNot(commands, "Unknown command", "console message: /");
        // The listeners run on join, and the BungeeCord channel carries the lobby selector's message
        String join = lobby.join("Alice");
        has(join, "Alice teleported: world 0.0 64.0 0.0", "Alice message: §a欢迎来到", "Alice chat: §7[§a+§7] ");
        has(lobby.run("as Alice lobby_selector", "click Alice 1"), "Alice plugin message: BungeeCord Connect GameLobby#2");
        // The three expansions answer
        lobby.run("papi bungee_BedWarsLobby#1 4");
        assertEquals("4", PlaceholderAPI.setPlaceholders(null, "%TotalOnlineCount_BedWars%"));
        assertEquals("§7", PlaceholderAPI.setPlaceholders(org.bukkit.Bukkit.getPlayer("Alice"), "%LemonCraft_color%"));
        has(lobby.run("stop"), "console message: 状态: §c已卸载!", "[server] Disabling VelvoTorLobbySystem");
    }

    @Test
    public void enableKeepsAnExistingConfig() throws Exception {
        LobbyServer lobby = new LobbyServer("LobbyNumber: 1", "LobbyNumber: 2");
        has(new String(Files.readAllBytes(lobby.config.toPath()), StandardCharsets.UTF_8), "LobbyNumber: 2");
        lobby.stop();
    }
}
