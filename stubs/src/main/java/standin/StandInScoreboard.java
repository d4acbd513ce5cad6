// Stand-in for a scoreboard (shared/STAND-IN.md): objectives by name and by display slot, scores by entry.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

class StandInScoreboard implements Scoreboard {
    private final Map<String, StandInObjective> objectives = new LinkedHashMap<>();

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        // The criteria argument is ignored. Unlike Bukkit, which refuses an objective name longer
        // than 16 characters, this stub accepts a name of any length. Only a duplicate name is
        // refused, as in Bukkit.
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        StandInObjective objective = new StandInObjective(name);
        objectives.put(name, objective);
        return objective;
    }

    @Override
    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    @Override
    public Objective getObjective(DisplaySlot slot) {
        for (StandInObjective objective : objectives.values()) {
            if (objective.slot == slot) {
                return objective;
            }
        }
        return null;
    }

    @Override
    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        for (StandInObjective objective : objectives.values()) {
            entries.addAll(objective.scores.keySet());
        }
        return entries;
    }

    @Override
    public void resetScores(String entry) {
        for (StandInObjective objective : objectives.values()) {
            objective.scores.remove(entry);
        }
    }

    /** The sidebar's title, then its entries from the highest score down, as show prints them. */
    List<String> sidebar() {
        List<String> lines = new ArrayList<>();
        StandInObjective sidebar = (StandInObjective) getObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            lines.add(sidebar.displayName);
            sidebar.scores.entrySet().stream()
                    .sorted((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue())
                    .forEach(e -> lines.add(e.getValue() + ": " + e.getKey()));
        }
        return lines;
    }

    private class StandInObjective implements Objective {
        private final String name;
        private String displayName;
        private DisplaySlot slot;
        private final Map<String, Integer> scores = new LinkedHashMap<>();

        StandInObjective(String name) {
            this.name = name;
            this.displayName = name;
        }

        @Override
        public void setDisplayName(String displayName) {
            if (displayName.length() > 32) {
                throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
            }
            this.displayName = displayName;
        }

        /** One objective a slot: taking a slot clears it from the objective that had it. */
        @Override
        public void setDisplaySlot(DisplaySlot slot) {
            Objective old = slot == null ? null : getObjective(slot);
            if (old != null) {
                ((StandInObjective) old).slot = null;
            }
            this.slot = slot;
        }

        @Override
        public Score getScore(String entry) {
            return new Score() {
                @Override
                public void setScore(int score) {
                    scores.put(entry, score);
                }
            };
        }
    }
}
