// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.scoreboard;

public interface Objective {
    void setDisplayName(String displayName) throws IllegalStateException, IllegalArgumentException;

    void setDisplaySlot(DisplaySlot slot) throws IllegalStateException;

    Score getScore(String entry) throws IllegalArgumentException, IllegalStateException;
}
