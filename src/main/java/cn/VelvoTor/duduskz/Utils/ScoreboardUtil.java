package cn.VelvoTor.duduskz.Utils;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardUtil {
    /**
     * Gives the player a new scoreboard whose sidebar, titled ScoreBoardName, lists Board from top
     * to bottom. Unlike AnimatedScoreboardUtil the title stays as it is.
     */
    public static void setScoreBoard(Player player, String ScoreBoardName, List<String> Board){
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        // "sb" is the name that the lore builders and the lang command look up
        Objective objective = scoreboard.registerNewObjective("sb", "dummy");
        objective.setDisplayName(ScoreBoardName);
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        // Line i gets the score size − i, so the first line sorts to the top
        for(int i = 0; i < Board.size(); i++){
            objective.getScore(Board.get(i)).setScore(-i+Board.size());
        }
        player.setScoreboard(scoreboard);
    }
}
