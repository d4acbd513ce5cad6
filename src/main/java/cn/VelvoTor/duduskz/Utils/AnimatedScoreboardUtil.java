/*
 * Gives a player a private sidebar scoreboard with an animated title. A fresh scoreboard holds the
 * given lines as scores in list order. A repeating task started here swaps the title through a
 * fixed frame list every 2 ticks and reassigns the board to the player. That task holds the frame
 * counter and the board, and stops itself once the player is offline.
 */
package cn.VelvoTor.duduskz.Utils;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class AnimatedScoreboardUtil {
    public static void setScoreBoard(Player player, String ScoreBoardName,List<String> Board){
        String objectiveName = player.getName();
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        // The objective is named after the player; the scoreboard is new, so the name cannot clash
        // with an objective already on it.
        Objective objective = scoreboard.registerNewObjective(objectiveName,objectiveName);
        // A frame replaces this name before the board is first shown, so the passed title is never
        // visible.
        objective.setDisplayName(ScoreBoardName);
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        // Frames of the animated sidebar title; the task below only cycles through the first 53
        ArrayList<String> title = new ArrayList<>();
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§6§lS§e§leabedCraft");
        title.add("§f§lS§6§le§e§labedCraft");
        title.add("§f§lSe§6§la§e§lbedCraft");
        title.add("§f§lSea§6§lb§e§ledCraft");
        title.add("§f§lSeab§6§le§e§ldCraft");
        title.add("§f§lSeabe§6§ld§e§lCraft");
        title.add("§f§lSeabed§6§lC§e§lraft");
        title.add("§f§lSeabedC§6§lr§e§laft");
        title.add("§f§lSeabedCr§6§la§e§lft");
        title.add("§f§lSeabedCra§6§lf§e§lt");
        title.add("§f§lSeabedCraf§6§lt");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");

        title.add("§e§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§e§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        title.add("§f§lVelvoTor");
        // Scores count down from the list size to 1 so the sidebar, which sorts high to low, shows
        // lines in list order; for three lines, i = 0, 1, 2 gives 3, 2, 1. Equal strings share one
        // score entry, so a repeated line shows once, at its later position.
        for(int i = 0; i < Board.size(); i++){
            objective.getScore(Board.get(i)).setScore(-i+Board.size());
        }
        // A one-element array, so the anonymous task can change the frame index it captures.
        Integer[] titlei = {0};
        new BukkitRunnable() {
            @Override
            public void run() {
                // The task ends once the player has left; a new join builds a new board
                if (!player.isOnline()) {
                    cancel();
                    return;
                }
                // Incrementing before the lookup means the first run shows frame 1 and frame 0
                // appears only after the wrap, so each cycle runs 1 to 52 then 0: 53 frames, 106
                // ticks, about 5.3 seconds.
                titlei[0]++;
                if(titlei[0]==53){
                    titlei[0] =0;
                }
                objective.setDisplayName(title.get(titlei[0]));
                // The board is attached here rather than when it is built, so it first appears on
                // the task's first run, 2 ticks after the call, and is set again on each later
                // run.
                player.setScoreboard(scoreboard);
            }
        }.runTaskTimer(SeabedLobbySystem.getPlugin(SeabedLobbySystem.class),2,2);
    }
}
