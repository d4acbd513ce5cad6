/*
 * Checks the plugin's placeholder expansions by setting other servers' player counts through the
 * console's papi verb and reading the results back with PlaceholderAPI.setPlaceholders. The
 * servers helper fills in the counts and returns the expected sum, which each test compares as a
 * string.
 */
package cn.VelvoTor.duduskz;

import static org.junit.Assert.assertEquals;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Test;

/** Jobs 25 to 27: the plugin's placeholders, as other plugins ask PlaceholderAPI for them. */
public class PlaceholderTest {
    private LobbyServer lobby;

    @After
    public void stop() {
        lobby.stop();
    }

    /** Gives each server of the group "#1" to "#count" that many players, and the sum. */
    private int servers(int count, String... names) {
        // Server #i gets i players, so servers(2, "A") sets A#1 to 1 and A#2 to 2 and returns 3;
        // with n names the sum is n × count × (count + 1) / 2.
        int sum = 0;
        for (String name : names) {
            for (int i = 1; i <= count; i++) {
                lobby.run("papi bungee_" + name + "#" + i + " " + i);
                sum += i;
            }
        }
        return sum;
    }

    @Test
    public void lobbyTotalsAddUpEveryServerOfTheGame() throws Exception {
        lobby = new LobbyServer();
        // This is 3 for the two lobby servers plus 9 names × 15 = 135, so 138 in all.
        int bedwars = servers(2, "BedWarsLobby") + servers(5, "BedWarsNormalSolo", "BedWarsNormalDoubles", "BedWarsNormal3v3v3v3", "BedWarsNormal4v4v4v4",
                "BedWarsRush4v4v4v4", "BedWarsUltimate4v4v4v4", "BedWarsFirearms4v4v4v4", "BedWarsLuckyBlock4v4v4v4", "BedWarsOther");
        assertEquals(String.valueOf(bedwars), PlaceholderAPI.setPlaceholders(null, "%lobby_bedwars_total_players%"));
        int skywars = servers(2, "SkyWarsLobby") + servers(8, "SkyWarsNormalSolo");
        // The params are sent in mixed case here, so the expansion has to match them without
        // regard to case.
        assertEquals(String.valueOf(skywars), PlaceholderAPI.setPlaceholders(null, "%lobby_SkyWars_Total_Players%"));
        lobby.run("papi bungee_WoolWarsLobby#1 10");
        int woolwars = 10 + servers(3, "WoolWars");
        assertEquals(String.valueOf(woolwars), PlaceholderAPI.setPlaceholders(null, "%lobby_woolwars_total_players%"));
        int arcade = servers(2, "ArcadeLobby", "ZombieMap1", "ZombieMap2", "ZombieMap3", "PartyGames", "BlocksParty", "HotTNT", "TNTRUN", "MiniWall",
                "MurderMystery", "YouSayIDo", "SpeedBuild");
        assertEquals(String.valueOf(arcade), PlaceholderAPI.setPlaceholders(null, "%lobby_arcade_total_players%"));
        // An unknown total leaves the placeholder text as it was.
        assertEquals("%lobby_other%", PlaceholderAPI.setPlaceholders(null, "%lobby_other%"));
    }

    @Test(expected = NumberFormatException.class)
    public void aTotalWithAnUnknownServerCountGivesNoPartialSum() throws Exception {
        lobby = new LobbyServer();
        servers(2, "SkyWarsLobby");
        // SkyWarsNormalSolo has no count set, so its placeholder stays as raw text, and the
        // expected NumberFormatException comes in place of the lobby's 3 alone.
        PlaceholderAPI.setPlaceholders(null, "%lobby_skywars_total_players%");
    }

    @Test
    public void totalOnlineCountAddsTheServersListedForTheGroup() throws Exception {
        // The group's server list in the config gains BedWarsLobby#2, so 5 + 7 = 12 is expected.
        lobby = new LobbyServer("    - BedWarsLobby#1\n", "    - BedWarsLobby#1\n    - BedWarsLobby#2\n");
        lobby.run("papi bungee_BedWarsLobby#1 5", "papi bungee_BedWarsLobby#2 7");
        assertEquals("12", PlaceholderAPI.setPlaceholders(null, "%TotalOnlineCount_BedWars%"));
        assertEquals("0", PlaceholderAPI.setPlaceholders(null, "%TotalOnlineCount_Unlisted%"));
    }

    @Test
    public void lemonCraftGivesTheRankColourPrefixAndName() throws Exception {
        lobby = new LobbyServer();
        lobby.join("Alice", "Bob");
        lobby.run("lp user Alice meta setprefix [§bMVP]");
        Player alice = Bukkit.getPlayer("Alice");
        assertEquals("[§bMVP]", PlaceholderAPI.setPlaceholders(alice, "%LemonCraft_prefix%"));
        assertEquals("§7", PlaceholderAPI.setPlaceholders(Bukkit.getPlayer("Bob"), "%LemonCraft_color%"));
        // The rank is the prefix without its brackets: [§bMVP] gives §bMVP, while Bob, with no
        // prefix, gets a grey default rank.
        assertEquals("§bMVP", PlaceholderAPI.setPlaceholders(alice, "%LemonCraft_rank%"));
        assertEquals("§7默认", PlaceholderAPI.setPlaceholders(Bukkit.getPlayer("Bob"), "%LemonCraft_rank%"));
    }
}
