package cn.VelvoTor.duduskz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Scanner;
import java.util.zip.ZipFile;

import standin.StandInServer;

/**
 * The stand-in server in a new run folder whose plugins/ holds the built plugin jar, as the README
 * starts it, with the database's player tables emptied.
 */
public class LobbyServer {
    final File runDir;
    final File config;
    final String started;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final StandInServer server;

    /** Replacements are pairs of texts changed in the jar's config.yml before the start. */
    LobbyServer(String... replacements) throws Exception {
        runDir = Files.createTempDirectory("lobby").toFile();
        File plugins = new File(runDir, "plugins");
        plugins.mkdirs();
        File jar = new File("target", "VelvoTorLobbySystem-1.0.jar");
        Files.copy(jar.toPath(), new File(plugins, jar.getName()).toPath());
        config = new File(plugins, "VelvoTorLobbySystem/config.yml");
        if (replacements.length > 0) {
            String text;
            try (ZipFile zip = new ZipFile(jar); Scanner in = new Scanner(zip.getInputStream(zip.getEntry("config.yml")), "UTF-8")) {
                text = in.useDelimiter("\\A").next();
            }
            for (int i = 0; i < replacements.length; i += 2) {
                text = text.replace(replacements[i], replacements[i + 1]);
            }
            config.getParentFile().mkdirs();
            Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
        try (Connection conn = DriverManager.getConnection("jdbc:mysql://localhost:3306/lobby", "lobby", "lobby");
             Statement statement = conn.createStatement()) {
            statement.executeUpdate("DROP TABLE IF EXISTS player_lang");
            for (String table : new String[] {"player_data", "player_solo_data", "player_doubles_data", "player_3v3v3v3_data", "player_4v4v4v4_data"}) {
                statement.executeUpdate("DELETE FROM " + table);
            }
        }
        server = new StandInServer(runDir, new PrintStream(buffer, true, "UTF-8"));
        server.start();
        started = output();
    }

    private String output() {
        String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        buffer.reset();
        return text;
    }

    /** Runs console lines and gives back what they printed. */
    String run(String... lines) {
        for (String line : lines) {
            server.command(line);
        }
        return output();
    }

    /** Joins players with a LuckPerms prefix each, as every group has one, and lets the join tasks run. */
    String join(String... names) {
        for (String name : names) {
            server.command("lp user " + name + " meta setprefix §7");
            server.command("join " + name);
        }
        server.command("wait 60");
        return output();
    }

    /** Gives each server that the game menu counts that many players. */
    void gameServers(int players) {
        for (String name : new String[] {"BedWarsLobby#1", "SkyWarsLobby#1", "thepit#1", "Practice#1", "WoolWarsLobby#1", "SkyPVP#1", "ArcadeLobby#1", "MLGRUSH#1", "Murder_Lobby#1", "Activity#1"}) {
            server.command("papi bungee_" + name + " " + players);
        }
        output();
    }

    /** The connections open on the database, once those just closed have gone, besides this count's own. */
    static int connections() throws Exception {
        Thread.sleep(200);
        try (Connection conn = DriverManager.getConnection("jdbc:mysql://localhost:3306/lobby", "lobby", "lobby");
             ResultSet status = conn.createStatement().executeQuery("SHOW STATUS LIKE 'Threads_connected'")) {
            status.next();
            return status.getInt(2) - 1;
        }
    }

    static void has(String output, String... texts) {
        for (String text : texts) {
            assertTrue("expected <" + text + "> in:\n" + output, output.contains(text));
        }
    }

    static void hasNot(String output, String... texts) {
        for (String text : texts) {
            assertFalse("did not expect <" + text + "> in:\n" + output, output.contains(text));
        }
    }

    void stop() {
        server.command("stop");
    }
}
