// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria) throws IllegalArgumentException;

    Objective getObjective(String name) throws IllegalArgumentException;

    Objective getObjective(DisplaySlot slot) throws IllegalArgumentException;

    Set<String> getEntries();

    void resetScores(String entry) throws IllegalArgumentException;
}
