// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    /**
     * The plugin is ignored, so a null or disabled plugin isn't refused as Bukkit refuses it.
     */
    public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
        return setup(delay, -1);
    }

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return setup(delay, period);
    }

    public synchronized void cancel() throws IllegalStateException {
        if (task == null) {
            throw new IllegalStateException("Not scheduled yet");
        }
        ((standin.StandInServer) Bukkit.getServer()).cancel(task);
    }

    private BukkitTask setup(long delay, long period) {
        if (task != null) {
            throw new IllegalStateException("Already scheduled as " + task.getTaskId());
        }
        task = ((standin.StandInServer) Bukkit.getServer()).schedule(this, delay, period);
        return task;
    }
}
