/*
 * Covers the lobby's listeners: the chat format, cancelled actions, the returns to spawn after the
 * void and after death, the fireball item, and the language event seen by other plugins. Each test
 * starts its own LobbyServer, drives it with verb lines and checks the reported outcome of each
 * event.
 */
package cn.VelvoTor.duduskz;

import static cn.VelvoTor.duduskz.LobbyServer.has;
import static cn.VelvoTor.duduskz.LobbyServer.hasNot;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.junit.After;
import org.junit.Test;

/** Jobs 28 to 37: the lobby's rules, and the event other plugins hear. */
public class RulesTest {
    private LobbyServer lobby;

    @After
    public void stop() {
        lobby.stop();
    }

    @Test
    public void chatLineIsPrefixNameSuffixAndMessage() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice", "Bob");
        lobby.run("lp user Alice meta setprefix §b[MVP+]", "lp user Alice meta setsuffix §e✿");
        // The % in the message comes through as written, and every online player gets the same
        // line.
        has(lobby.run("chat Alice hello 100%"), "Alice message: §b[MVP+]Alice§e✿§f: hello 100%", "Bob message: §b[MVP+]Alice§e✿§f: hello 100%");
        // No suffix shows as nothing
        has(lobby.run("chat Bob hi"), "Alice message: §7Bob§f: hi");
    }

    @Test
    public void lobbyRulesCancelDropsBlocksFallDamageRainAndNaturalSpawns() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        has(lobby.run("drop Alice"), "Alice drop: cancelled");
        has(lobby.run("break Alice", "place Alice stone"), "Alice break: cancelled", "Alice place STONE: cancelled");
        has(lobby.run("gamemode Alice creative", "break Alice", "place Alice stone"), "Alice break: not cancelled", "Alice place STONE: not cancelled");
        has(lobby.run("damage Alice fall", "damage Alice entity_attack"), "Alice damage FALL: cancelled", "Alice damage ENTITY_ATTACK: not cancelled");
        has(lobby.run("weather rain", "weather clear"), "weather rain: cancelled", "weather clear: not cancelled");
        has(lobby.run("spawn zombie natural", "spawn pig custom"), "spawn ZOMBIE NATURAL: cancelled", "spawn PIG CUSTOM: not cancelled");
    }

    @Test
    public void fallingIntoTheVoidReturnsToTheSpawn() throws Exception {
        // The spawn's z in the config becomes -7, so the teleport below lands on the configured
        // spawn.
        lobby = new LobbyServer("  z: 0\n", "  z: -7\n");
        lobby.join("Alice");
        has(lobby.run("move Alice 3 0 3"), "Alice moved: world 3.0 0.0 3.0");
        // One block lower, the move is replaced by a teleport to the spawn at y 64.
        String out = lobby.run("move Alice 3 -1 3");
        has(out, "Alice teleported: world 0.0 64.0 -7.0");
        hasNot(out, "moved");
    }

    @Test
    public void deathRespawnsAtOnce() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        String out = lobby.run("move Alice 5 64 5", "die Alice");
        has(out, "Alice respawned: world 0.0 64.0 0.0");
        // The player respawns at the spawn straight away and is never reported dead.
        hasNot(out, "Alice is dead");
    }

    @Test
    public void fireballItemLaunchesAFireball() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        has(lobby.run("use Alice 7"), "world launched: FIREBALL from Alice at world 0.0 64.0 0.0", "Alice use 7: cancelled");
        // Only the item in slot 7 launches; using slot 6 launches nothing.
        hasNot(lobby.run("use Alice 6"), "launched");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void langCallsPlayerChangeLangForOtherPlugins() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice");
        // Another plugin listens through the event's HandlerList, as registerEvents does
        Class<? extends Event> type = (Class<? extends Event>) Bukkit.getPluginManager().getPlugin("VelvoTorLobbySystem").getClass().getClassLoader()
                .loadClass("cn.VelvoTor.duduskz.Events.PlayerChangeLang");
        List<String> heard = new ArrayList<>();
        ((HandlerList) type.getMethod("getHandlerList").invoke(null)).add(event -> {
            try {
                // Records each event's language and whether its player's text is empty; false
                // shows that a player was set.
                heard.add(type.getMethod("getLang").invoke(event) + " " + type.getMethod("getPlayer").invoke(event).toString().isEmpty());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        lobby.run("as Alice lang en", "as Alice lang zhcn", "as Alice lang fr");
        // Only en and zhcn fire the event, in that order, and fr fires nothing.
        assertEquals("[en false, zhcn false]", heard.toString());
    }
}
