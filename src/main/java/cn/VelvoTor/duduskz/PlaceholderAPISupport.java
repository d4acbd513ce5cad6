/*
 * Answers PlaceholderAPI requests under the identifier lobby by adding up player counts for fixed
 * groups of game servers. PlaceholderAPI calls onRequest with the text after the identifier. Four
 * keys select a branch each: bedwars_total_players, skywars_total_players, woolwars_total_players
 * and arcade_total_players. Each branch resolves every one of its bungee placeholders for the same
 * player through PlaceholderAPI.setPlaceholders, parses every result with Integer.parseInt, and
 * returns the sum as a decimal string. No state is kept between calls, so every request repeats
 * all of its lookups, and any other key yields null.
 */
package cn.VelvoTor.duduskz;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

/**
 * Registered with PlaceholderAPI as an expansion. The overridden getters only supply fixed
 * metadata, and all counting happens in onRequest. The class declares no fields, so requests need
 * no setup and leave nothing behind between calls.
 */
public class PlaceholderAPISupport extends PlaceholderExpansion {

    /**
     * Fixed author string reported to PlaceholderAPI as part of the expansion's metadata. It has
     * no effect on how requests are answered.
     */
    @Override
    public String getAuthor() {
        return "lobbydev";
    }

    /**
     * The identifier is the prefix of every placeholder served here: for
     * %lobby_arcade_total_players%, PlaceholderAPI passes the text after lobby_,
     * arcade_total_players, to onRequest as params. Changing this string renames every placeholder
     * that scoreboards, menus or holograms use to reach this class.
     */
    @Override
    public String getIdentifier() {
        return "lobby";
    }

    /**
     * Version string reported as metadata only; nothing in this class reads it.
     */
    @Override
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * Names a plugin as a dependency in the expansion's metadata. canRegister below returns true
     * without consulting this value, so nothing in this class makes registration depend on that
     * plugin being loaded.
     */
    @Override
    public String getRequiredPlugin() {
        return "SomePlugin";
    }

    /**
     * Returns true on every call, so the expansion is always allowed to register; no plugin,
     * server or configuration check happens here.
     */
    @Override
    public boolean canRegister() {
        return true;
    }

    /**
     * params is matched case-insensitively, so BEDWARS_TOTAL_PLAYERS selects the same branch as
     * bedwars_total_players. params must be non-null because equalsIgnoreCase is called on it
     * directly. The player is passed unchanged into every nested lookup and is not read otherwise.
     * Each branch returns as soon as its total is built, and the four keys differ, so the order of
     * the if statements does not change any result.
     */
    @Override
    public String onRequest(OfflinePlayer player, String params) {
        //bw总人数
        //bw大厅
        if (params.equalsIgnoreCase("bedwars_total_players")) {
            // Each template string is a complete placeholder in the bungee namespace, owned by
            // another expansion, and carries no data of its own. The variable is overwritten with
            // the resolved text on the next line, so from then on it holds the value returned for
            // that server, not the template.
            String lobby_1 = "%bungee_BedWarsLobby#1%";
            // setPlaceholders replaces the placeholder with whatever the owning expansion returns
            // for this player. The result is only usable if it is a bare integer, because it is
            // parsed further down without trimming or validation.
            lobby_1 = PlaceholderAPI.setPlaceholders(player, lobby_1);
            String lobby_2 = "%bungee_BedWarsLobby#2%";
            lobby_2 = PlaceholderAPI.setPlaceholders(player, lobby_2);
            //bw经典单挑
            String normal_solo_1 = "%bungee_BedWarsNormalSolo#1%";
            normal_solo_1 = PlaceholderAPI.setPlaceholders(player, normal_solo_1);
            String normal_solo_2 = "%bungee_BedWarsNormalSolo#2%";
            normal_solo_2 = PlaceholderAPI.setPlaceholders(player, normal_solo_2);
            String normal_solo_3 = "%bungee_BedWarsNormalSolo#3%";
            normal_solo_3 = PlaceholderAPI.setPlaceholders(player, normal_solo_3);
            String normal_solo_4 = "%bungee_BedWarsNormalSolo#4%";
            normal_solo_4 = PlaceholderAPI.setPlaceholders(player, normal_solo_4);
            String normal_solo_5 = "%bungee_BedWarsNormalSolo#5%";
            // Each group stops at #5. A sixth server of this kind is not counted until three
            // things are added in step: a template with its setPlaceholders line, an
            // Integer.parseInt line, and a term in the sum.
            normal_solo_5 = PlaceholderAPI.setPlaceholders(player, normal_solo_5);
            //bw经典双人
            String normal_doubles_1 = "%bungee_BedWarsNormalDoubles#1%";
            normal_doubles_1 = PlaceholderAPI.setPlaceholders(player, normal_doubles_1);
            String normal_doubles_2 = "%bungee_BedWarsNormalDoubles#2%";
            normal_doubles_2 = PlaceholderAPI.setPlaceholders(player, normal_doubles_2);
            String normal_doubles_3 = "%bungee_BedWarsNormalDoubles#3%";
            normal_doubles_3 = PlaceholderAPI.setPlaceholders(player, normal_doubles_3);
            String normal_doubles_4 = "%bungee_BedWarsNormalDoubles#4%";
            normal_doubles_4 = PlaceholderAPI.setPlaceholders(player, normal_doubles_4);
            String normal_doubles_5 = "%bungee_BedWarsNormalDoubles#5%";
            normal_doubles_5 = PlaceholderAPI.setPlaceholders(player, normal_doubles_5);
            //bw经典3v3v3v3
            String normal_3v3v3v3_1 = "%bungee_BedWarsNormal3v3v3v3#1%";
            normal_3v3v3v3_1 = PlaceholderAPI.setPlaceholders(player, normal_3v3v3v3_1);
            String normal_3v3v3v3_2 = "%bungee_BedWarsNormal3v3v3v3#2%";
            normal_3v3v3v3_2 = PlaceholderAPI.setPlaceholders(player, normal_3v3v3v3_2);
            String normal_3v3v3v3_3 = "%bungee_BedWarsNormal3v3v3v3#3%";
            normal_3v3v3v3_3 = PlaceholderAPI.setPlaceholders(player, normal_3v3v3v3_3);
            String normal_3v3v3v3_4 = "%bungee_BedWarsNormal3v3v3v3#4%";
            normal_3v3v3v3_4 = PlaceholderAPI.setPlaceholders(player, normal_3v3v3v3_4);
            String normal_3v3v3v3_5 = "%bungee_BedWarsNormal3v3v3v3#5%";
            normal_3v3v3v3_5 = PlaceholderAPI.setPlaceholders(player, normal_3v3v3v3_5);
            //bw经典4v4v4v4
            String normal_4v4v4v4_1 = "%bungee_BedWarsNormal4v4v4v4#1%";
            normal_4v4v4v4_1 = PlaceholderAPI.setPlaceholders(player, normal_4v4v4v4_1);
            String normal_4v4v4v4_2 = "%bungee_BedWarsNormal4v4v4v4#2%";
            normal_4v4v4v4_2 = PlaceholderAPI.setPlaceholders(player, normal_4v4v4v4_2);
            String normal_4v4v4v4_3 = "%bungee_BedWarsNormal4v4v4v4#3%";
            normal_4v4v4v4_3 = PlaceholderAPI.setPlaceholders(player, normal_4v4v4v4_3);
            String normal_4v4v4v4_4 = "%bungee_BedWarsNormal4v4v4v4#4%";
            normal_4v4v4v4_4 = PlaceholderAPI.setPlaceholders(player, normal_4v4v4v4_4);
            String normal_4v4v4v4_5 = "%bungee_BedWarsNormal4v4v4v4#5%";
            normal_4v4v4v4_5 = PlaceholderAPI.setPlaceholders(player, normal_4v4v4v4_5);
            //bw梦境极速
            String dream_rush_1 = "%bungee_BedWarsRush4v4v4v4#1%";
            dream_rush_1 = PlaceholderAPI.setPlaceholders(player, dream_rush_1);
            String dream_rush_2 = "%bungee_BedWarsRush4v4v4v4#2%";
            dream_rush_2 = PlaceholderAPI.setPlaceholders(player, dream_rush_2);
            String dream_rush_3 = "%bungee_BedWarsRush4v4v4v4#3%";
            dream_rush_3 = PlaceholderAPI.setPlaceholders(player, dream_rush_3);
            String dream_rush_4 = "%bungee_BedWarsRush4v4v4v4#4%";
            dream_rush_4 = PlaceholderAPI.setPlaceholders(player, dream_rush_4);
            String dream_rush_5 = "%bungee_BedWarsRush4v4v4v4#5%";
            dream_rush_5 = PlaceholderAPI.setPlaceholders(player, dream_rush_5);
            //bw梦境高科技
            String dream_ultimate_1 = "%bungee_BedWarsUltimate4v4v4v4#1%";
            dream_ultimate_1 = PlaceholderAPI.setPlaceholders(player, dream_ultimate_1);
            String dream_ultimate_2 = "%bungee_BedWarsUltimate4v4v4v4#2%";
            dream_ultimate_2 = PlaceholderAPI.setPlaceholders(player, dream_ultimate_2);
            String dream_ultimate_3 = "%bungee_BedWarsUltimate4v4v4v4#3%";
            dream_ultimate_3 = PlaceholderAPI.setPlaceholders(player, dream_ultimate_3);
            String dream_ultimate_4 = "%bungee_BedWarsUltimate4v4v4v4#4%";
            dream_ultimate_4 = PlaceholderAPI.setPlaceholders(player, dream_ultimate_4);
            String dream_ultimate_5 = "%bungee_BedWarsUltimate4v4v4v4#5%";
            dream_ultimate_5 = PlaceholderAPI.setPlaceholders(player, dream_ultimate_5);
            //bw梦境枪火
            String dream_firearms_1 = "%bungee_BedWarsFirearms4v4v4v4#1%";
            dream_firearms_1 = PlaceholderAPI.setPlaceholders(player, dream_firearms_1);
            String dream_firearms_2 = "%bungee_BedWarsFirearms4v4v4v4#2%";
            dream_firearms_2 = PlaceholderAPI.setPlaceholders(player, dream_firearms_2);
            String dream_firearms_3 = "%bungee_BedWarsFirearms4v4v4v4#3%";
            dream_firearms_3 = PlaceholderAPI.setPlaceholders(player, dream_firearms_3);
            String dream_firearms_4 = "%bungee_BedWarsFirearms4v4v4v4#4%";
            dream_firearms_4 = PlaceholderAPI.setPlaceholders(player, dream_firearms_4);
            String dream_firearms_5 = "%bungee_BedWarsFirearms4v4v4v4#5%";
            dream_firearms_5 = PlaceholderAPI.setPlaceholders(player, dream_firearms_5);
            //bw梦境幸运方块
            String dream_luckyblock_1 = "%bungee_BedWarsLuckyBlock4v4v4v4#1%";
            dream_luckyblock_1 = PlaceholderAPI.setPlaceholders(player, dream_luckyblock_1);
            String dream_luckyblock_2 = "%bungee_BedWarsLuckyBlock4v4v4v4#2%";
            dream_luckyblock_2 = PlaceholderAPI.setPlaceholders(player, dream_luckyblock_2);
            String dream_luckyblock_3 = "%bungee_BedWarsLuckyBlock4v4v4v4#3%";
            dream_luckyblock_3 = PlaceholderAPI.setPlaceholders(player, dream_luckyblock_3);
            String dream_luckyblock_4 = "%bungee_BedWarsLuckyBlock4v4v4v4#4%";
            dream_luckyblock_4 = PlaceholderAPI.setPlaceholders(player, dream_luckyblock_4);
            String dream_luckyblock_5 = "%bungee_BedWarsLuckyBlock4v4v4v4#5%";
            dream_luckyblock_5 = PlaceholderAPI.setPlaceholders(player, dream_luckyblock_5);
            //bw其他房间
            String other_1 = "%bungee_BedWarsOther#1%";
            // The other group is added into the same total as the named modes, so the bedwars
            // result always includes these five servers as well.
            other_1 = PlaceholderAPI.setPlaceholders(player, other_1);
            String other_2 = "%bungee_BedWarsOther#2%";
            other_2 = PlaceholderAPI.setPlaceholders(player, other_2);
            String other_3 = "%bungee_BedWarsOther#3%";
            other_3 = PlaceholderAPI.setPlaceholders(player, other_3);
            String other_4 = "%bungee_BedWarsOther#4%";
            other_4 = PlaceholderAPI.setPlaceholders(player, other_4);
            String other_5 = "%bungee_BedWarsOther#5%";
            other_5 = PlaceholderAPI.setPlaceholders(player, other_5);
            //字符串转数字
            int i_lobby_1 = Integer.parseInt(lobby_1);
            int i_lobby_2 = Integer.parseInt(lobby_2);
            int i_normal_solo_1 = Integer.parseInt(normal_solo_1);
            int i_normal_solo_2 = Integer.parseInt(normal_solo_2);
            int i_normal_solo_3 = Integer.parseInt(normal_solo_3);
            int i_normal_solo_4 = Integer.parseInt(normal_solo_4);
            int i_normal_solo_5 = Integer.parseInt(normal_solo_5);
            int i_normal_doubles_1 = Integer.parseInt(normal_doubles_1);
            int i_normal_doubles_2 = Integer.parseInt(normal_doubles_2);
            int i_normal_doubles_3 = Integer.parseInt(normal_doubles_3);
            int i_normal_doubles_4 = Integer.parseInt(normal_doubles_4);
            int i_normal_doubles_5 = Integer.parseInt(normal_doubles_5);
            int i_normal_3v3v3v3_1 = Integer.parseInt(normal_3v3v3v3_1);
            int i_normal_3v3v3v3_2 = Integer.parseInt(normal_3v3v3v3_2);
            int i_normal_3v3v3v3_3 = Integer.parseInt(normal_3v3v3v3_3);
            int i_normal_3v3v3v3_4 = Integer.parseInt(normal_3v3v3v3_4);
            int i_normal_3v3v3v3_5 = Integer.parseInt(normal_3v3v3v3_5);
            int i_normal_4v4v4v4_1 = Integer.parseInt(normal_4v4v4v4_1);
            int i_normal_4v4v4v4_2 = Integer.parseInt(normal_4v4v4v4_2);
            int i_normal_4v4v4v4_3 = Integer.parseInt(normal_4v4v4v4_3);
            int i_normal_4v4v4v4_4 = Integer.parseInt(normal_4v4v4v4_4);
            int i_normal_4v4v4v4_5 = Integer.parseInt(normal_4v4v4v4_5);
            int i_dream_rush_1 = Integer.parseInt(dream_rush_1);
            int i_dream_rush_2 = Integer.parseInt(dream_rush_2);
            int i_dream_rush_3 = Integer.parseInt(dream_rush_3);
            int i_dream_rush_4 = Integer.parseInt(dream_rush_4);
            int i_dream_rush_5 = Integer.parseInt(dream_rush_5);
            int i_dream_ultimate_1 = Integer.parseInt(dream_ultimate_1);
            int i_dream_ultimate_2 = Integer.parseInt(dream_ultimate_2);
            int i_dream_ultimate_3 = Integer.parseInt(dream_ultimate_3);
            int i_dream_ultimate_4 = Integer.parseInt(dream_ultimate_4);
            int i_dream_ultimate_5 = Integer.parseInt(dream_ultimate_5);
            int i_dream_firearms_1 = Integer.parseInt(dream_firearms_1);
            int i_dream_firearms_2 = Integer.parseInt(dream_firearms_2);
            int i_dream_firearms_3 = Integer.parseInt(dream_firearms_3);
            int i_dream_firearms_4 = Integer.parseInt(dream_firearms_4);
            int i_dream_firearms_5 = Integer.parseInt(dream_firearms_5);
            int i_dream_luckyblock_1 = Integer.parseInt(dream_luckyblock_1);
            int i_dream_luckyblock_2 = Integer.parseInt(dream_luckyblock_2);
            int i_dream_luckyblock_3 = Integer.parseInt(dream_luckyblock_3);
            int i_dream_luckyblock_4 = Integer.parseInt(dream_luckyblock_4);
            int i_dream_luckyblock_5 = Integer.parseInt(dream_luckyblock_5);
            int i_other_1 = Integer.parseInt(other_1);
            int i_other_2 = Integer.parseInt(other_2);
            int i_other_3 = Integer.parseInt(other_3);
            int i_other_4 = Integer.parseInt(other_4);
            // Every one of the 47 resolved strings is parsed; none is skipped or defaulted to
            // zero. Each server listed above must therefore resolve to a number before
            // bedwars_total_players can produce any result.
            int i_other_5 = Integer.parseInt(other_5);
            //计算bw总人数
            int bw_total_players = i_lobby_1 + i_lobby_2 + i_normal_solo_1 + i_normal_solo_2 + i_normal_solo_3 + i_normal_solo_4 + i_normal_solo_5 + i_normal_doubles_1 + i_normal_doubles_2 + i_normal_doubles_3 + i_normal_doubles_4 + i_normal_doubles_5 + i_normal_3v3v3v3_1 + i_normal_3v3v3v3_2 + i_normal_3v3v3v3_3 + i_normal_3v3v3v3_4 + i_normal_3v3v3v3_5 + i_normal_4v4v4v4_1 + i_normal_4v4v4v4_2 + i_normal_4v4v4v4_3 + i_normal_4v4v4v4_4 + i_normal_4v4v4v4_5 + i_dream_rush_1 + i_dream_rush_2 + i_dream_rush_3 + i_dream_rush_4 + i_dream_rush_5 + i_dream_ultimate_1 + i_dream_ultimate_2 + i_dream_ultimate_3 + i_dream_ultimate_4 + i_dream_ultimate_5 + i_dream_firearms_1 + i_dream_firearms_2 + i_dream_firearms_3 + i_dream_firearms_4 + i_dream_firearms_5 + i_dream_luckyblock_1 + i_dream_luckyblock_2 + i_dream_luckyblock_3 + i_dream_luckyblock_4 + i_dream_luckyblock_5 + i_other_1 + i_other_2 + i_other_3 + i_other_4 + i_other_5;
            //转为字符串
            return String.valueOf(bw_total_players);
        }
        //sw总人数
        //sw大厅
        if (params.equalsIgnoreCase("skywars_total_players")) {
            // The skywars key reads two lobby counts and eight room counts, ten lookups in all.
            // They are resolved and parsed the same way as in the bedwars branch.
            String lobby_1 = "%bungee_SkyWarsLobby#1%";
            lobby_1 = PlaceholderAPI.setPlaceholders(player, lobby_1);
            String lobby_2 = "%bungee_SkyWarsLobby#2%";
            lobby_2 = PlaceholderAPI.setPlaceholders(player, lobby_2);
            //sw房间
            //sw房间1
            String room_1 = "%bungee_SkyWarsNormalSolo#1%";
            room_1 = PlaceholderAPI.setPlaceholders(player, room_1);
            //sw房间2
            String room_2 = "%bungee_SkyWarsNormalSolo#2%";
            room_2 = PlaceholderAPI.setPlaceholders(player, room_2);
            //sw房间3
            String room_3 = "%bungee_SkyWarsNormalSolo#3%";
            room_3 = PlaceholderAPI.setPlaceholders(player, room_3);
            //sw房间4
            String room_4 = "%bungee_SkyWarsNormalSolo#4%";
            room_4 = PlaceholderAPI.setPlaceholders(player, room_4);
            //sw房间5
            String room_5 = "%bungee_SkyWarsNormalSolo#5%";
            room_5 = PlaceholderAPI.setPlaceholders(player, room_5);
            //sw房间6
            String room_6 = "%bungee_SkyWarsNormalSolo#6%";
            room_6 = PlaceholderAPI.setPlaceholders(player, room_6);
            //sw房间7
            String room_7 = "%bungee_SkyWarsNormalSolo#7%";
            room_7 = PlaceholderAPI.setPlaceholders(player, room_7);
            //sw房间8
            String room_8 = "%bungee_SkyWarsNormalSolo#8%";
            // Room 8 is the last skywars server counted. Here the #N suffix runs from 1 to 8,
            // while the bedwars groups run from 1 to 5.
            room_8 = PlaceholderAPI.setPlaceholders(player, room_8);
            //变数字
            int i_lobby_1 = Integer.parseInt(lobby_1);
            int i_lobby_2 = Integer.parseInt(lobby_2);
            int i_room_1 = Integer.parseInt(room_1);
            int i_room_2 = Integer.parseInt(room_2);
            int i_room_3 = Integer.parseInt(room_3);
            int i_room_4 = Integer.parseInt(room_4);
            int i_room_5 = Integer.parseInt(room_5);
            int i_room_6 = Integer.parseInt(room_6);
            int i_room_7 = Integer.parseInt(room_7);
            int i_room_8 = Integer.parseInt(room_8);
            //总人数
            int sw_total_players = i_lobby_1 + i_lobby_2 + i_room_1 + i_room_2 + i_room_3 + i_room_4 + i_room_5 + i_room_6 + i_room_7 + i_room_8;
            // String.valueOf produces the plain decimal form, so 12 becomes "12". PlaceholderAPI
            // inserts that text in place of %lobby_skywars_total_players%.
            return String.valueOf(sw_total_players);
        }
        //ww总人数
        //ww大厅
        if (params.equalsIgnoreCase("woolwars_total_players")) {
            // The woolwars branch has a single lobby, so it has no lobby_2 and makes four lookups
            // in total.
            String lobby_1 = "%bungee_WoolWarsLobby#1%";
            lobby_1 = PlaceholderAPI.setPlaceholders(player, lobby_1);
            //ww房间
            //ww房间1
            String room_1 = "%bungee_WoolWars#1%";
            // The woolwars room templates use the bare WoolWars name with no mode word, numbered
            // #1 to #3.
            room_1 = PlaceholderAPI.setPlaceholders(player, room_1);
            //ww房间2
            String room_2 = "%bungee_WoolWars#2%";
            room_2 = PlaceholderAPI.setPlaceholders(player, room_2);
            //ww房间3
            String room_3 = "%bungee_WoolWars#3%";
            room_3 = PlaceholderAPI.setPlaceholders(player, room_3);
            //变数字
            int i_lobby_1 = Integer.parseInt(lobby_1);
            int i_room_1 = Integer.parseInt(room_1);
            int i_room_2 = Integer.parseInt(room_2);
            int i_room_3 = Integer.parseInt(room_3);
            //总人数
            int ww_total_players = i_lobby_1 + i_room_1 + i_room_2 + i_room_3;
            return String.valueOf(ww_total_players);
        }
        //arcade竞技场总人数
        //arcade竞技场大厅
        if (params.equalsIgnoreCase("arcade_total_players")) {
            // The arcade key makes 24 lookups: two lobbies, two servers for each of three zombie
            // maps, and two servers for each of eight other games.
            String lobby_1 = "%bungee_ArcadeLobby#1%";
            lobby_1 = PlaceholderAPI.setPlaceholders(player, lobby_1);
            String lobby_2 = "%bungee_ArcadeLobby#2%";
            lobby_2 = PlaceholderAPI.setPlaceholders(player, lobby_2);
            //arcade竞技场僵尸Map1
            String zombie_room_1_1 = "%bungee_ZombieMap1#1%";
            zombie_room_1_1 = PlaceholderAPI.setPlaceholders(player, zombie_room_1_1);
            String zombie_room_1_2 = "%bungee_ZombieMap1#2%";
            zombie_room_1_2 = PlaceholderAPI.setPlaceholders(player, zombie_room_1_2);
            //arcade竞技场僵尸Map2
            String zombie_room_2_1 = "%bungee_ZombieMap2#1%";
            zombie_room_2_1 = PlaceholderAPI.setPlaceholders(player, zombie_room_2_1);
            String zombie_room_2_2 = "%bungee_ZombieMap2#2%";
            zombie_room_2_2 = PlaceholderAPI.setPlaceholders(player, zombie_room_2_2);
            //arcade竞技场僵尸Map3
            String zombie_room_3_1 = "%bungee_ZombieMap3#1%";
            zombie_room_3_1 = PlaceholderAPI.setPlaceholders(player, zombie_room_3_1);
            String zombie_room_3_2 = "%bungee_ZombieMap3#2%";
            zombie_room_3_2 = PlaceholderAPI.setPlaceholders(player, zombie_room_3_2);
            //arcade竞技场派对游戏
            String party_games_1 = "%bungee_PartyGames#1%";
            party_games_1 = PlaceholderAPI.setPlaceholders(player, party_games_1);
            String party_games_2 = "%bungee_PartyGames#2%";
            party_games_2 = PlaceholderAPI.setPlaceholders(player, party_games_2);
            //arcade竞技场方块派对
            String blocks_party_1 = "%bungee_BlocksParty#1%";
            blocks_party_1 = PlaceholderAPI.setPlaceholders(player, blocks_party_1);
            String blocks_party_2 = "%bungee_BlocksParty#2%";
            blocks_party_2 = PlaceholderAPI.setPlaceholders(player, blocks_party_2);
            //arcade竞技场热点tnt
            String hot_tnt_1 = "%bungee_HotTNT#1%";
            hot_tnt_1 = PlaceholderAPI.setPlaceholders(player, hot_tnt_1);
            String hot_tnt_2 = "%bungee_HotTNT#2%";
            hot_tnt_2 = PlaceholderAPI.setPlaceholders(player, hot_tnt_2);
            //arcade竞技场tnt奔跑
            String tnt_run_1 = "%bungee_TNTRUN#1%";
            tnt_run_1 = PlaceholderAPI.setPlaceholders(player, tnt_run_1);
            String tnt_run_2 = "%bungee_TNTRUN#2%";
            tnt_run_2 = PlaceholderAPI.setPlaceholders(player, tnt_run_2);
            //arcade竞技场迷你战墙
            String mini_wall_1 = "%bungee_MiniWall#1%";
            mini_wall_1 = PlaceholderAPI.setPlaceholders(player, mini_wall_1);
            String mini_wall_2 = "%bungee_MiniWall#2%";
            mini_wall_2 = PlaceholderAPI.setPlaceholders(player, mini_wall_2);
            //arcade竞技场谋杀之谜
            String murder_mystery_1 = "%bungee_MurderMystery#1%";
            murder_mystery_1 = PlaceholderAPI.setPlaceholders(player, murder_mystery_1);
            String murder_mystery_2 = "%bungee_MurderMystery#2%";
            murder_mystery_2 = PlaceholderAPI.setPlaceholders(player, murder_mystery_2);
            //arcade竞技场你说我做
            String you_say_i_do_1 = "%bungee_YouSayIDo#1%";
            you_say_i_do_1 = PlaceholderAPI.setPlaceholders(player, you_say_i_do_1);
            String you_say_i_do_2 = "%bungee_YouSayIDo#2%";
            you_say_i_do_2 = PlaceholderAPI.setPlaceholders(player, you_say_i_do_2);
            //arcade竞技场速度建造
            String speed_build_1 = "%bungee_SpeedBuild#1%";
            speed_build_1 = PlaceholderAPI.setPlaceholders(player, speed_build_1);
            String speed_build_2 = "%bungee_SpeedBuild#2%";
            speed_build_2 = PlaceholderAPI.setPlaceholders(player, speed_build_2);
            //字符串转数字
            int i_lobby_1 = Integer.parseInt(lobby_1);
            int i_lobby_2 = Integer.parseInt(lobby_2);
            int i_zombie_room_1_1 = Integer.parseInt(zombie_room_1_1);
            int i_zombie_room_1_2 = Integer.parseInt(zombie_room_1_2);
            int i_zombie_room_2_1 = Integer.parseInt(zombie_room_2_1);
            int i_zombie_room_2_2 = Integer.parseInt(zombie_room_2_2);
            int i_zombie_room_3_1 = Integer.parseInt(zombie_room_3_1);
            int i_zombie_room_3_2 = Integer.parseInt(zombie_room_3_2);
            int i_party_games_1 = Integer.parseInt(party_games_1);
            int i_party_games_2 = Integer.parseInt(party_games_2);
            int i_blocks_party_1 = Integer.parseInt(blocks_party_1);
            int i_blocks_party_2 = Integer.parseInt(blocks_party_2);
            int i_hot_tnt_1 = Integer.parseInt(hot_tnt_1);
            int i_hot_tnt_2 = Integer.parseInt(hot_tnt_2);
            int i_tnt_run_1 = Integer.parseInt(tnt_run_1);
            int i_tnt_run_2 = Integer.parseInt(tnt_run_2);
            int i_mini_wall_1 = Integer.parseInt(mini_wall_1);
            int i_mini_wall_2 = Integer.parseInt(mini_wall_2);
            int i_murder_mystery_1 = Integer.parseInt(murder_mystery_1);
            int i_murder_mystery_2 = Integer.parseInt(murder_mystery_2);
            int i_you_say_i_do_1 = Integer.parseInt(you_say_i_do_1);
            int i_you_say_i_do_2 = Integer.parseInt(you_say_i_do_2);
            int i_speed_build_1 = Integer.parseInt(speed_build_1);
            // All 24 parsed values feed the sum below. A game added to the lookups above but left
            // out of that sum would be resolved and parsed, yet never counted.
            int i_speed_build_2 = Integer.parseInt(speed_build_2);
            //加总
            int arcade_total_players = i_lobby_1 + i_lobby_2 + i_zombie_room_1_1 + i_zombie_room_1_2 + i_zombie_room_2_1 + i_zombie_room_2_2 + i_zombie_room_3_1 + i_zombie_room_3_2 + i_party_games_1 + i_party_games_2 + i_blocks_party_1 + i_blocks_party_2 + i_hot_tnt_1 + i_hot_tnt_2 + i_tnt_run_1 + i_tnt_run_2 + i_mini_wall_1 + i_mini_wall_2 + i_murder_mystery_1 + i_murder_mystery_2 + i_you_say_i_do_1 + i_you_say_i_do_2 + i_speed_build_1 + i_speed_build_2;
            //转为字符串
            return String.valueOf(arcade_total_players);
        }
        // Reached for any params that matches none of the four keys, such as lobby_total_players.
        // PlaceholderAPI treats a null return as an unknown placeholder and leaves the original
        // text in place.
        return null;
    }

}
