// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.command;

public abstract class Command {
    private final String name;
    protected String usageMessage;

    protected Command(String name) {
        this.name = name;
        this.usageMessage = "/<command>";
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() {
        return name;
    }

    public Command setUsage(String usage) {
        this.usageMessage = usage;
        return this;
    }
}
