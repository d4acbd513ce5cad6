// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
    private CommandExecutor executor;

    protected PluginCommand(String name, Plugin owner) {
        super(name);
    }

    /** Runs the executor; when it returns false the sender gets the usage line, as Bukkit does. */
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (executor == null) {
            return false;
        }
        boolean success = executor.onCommand(sender, this, commandLabel, args);
        if (!success && usageMessage.length() > 0) {
            for (String line : usageMessage.replace("<command>", commandLabel).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return success;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
