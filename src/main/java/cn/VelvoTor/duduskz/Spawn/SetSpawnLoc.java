/*
 * Command that saves the sending player's current position and facing to the plugin config as the
 * spawn that later joins teleport to. Only holders of velvotor.setspawnloc may run it; others get
 * a no-permission message and the console gets a refusal.
 */
package cn.VelvoTor.duduskz.Spawn;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SetSpawnLoc implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // There is no return here: the console is not a Player, so the branch below is skipped and
        // the method still returns true.
        if (sender instanceof ConsoleCommandSender) {
            sender.sendMessage("§c你不能在控制台输入此命令!");
        }
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("velvotor.setspawnloc")) {
                // Stored under the SpawnLoc keys that JoinSpawn reads on join
                JavaPlugin javaPlugin = SeabedLobbySystem.getPlugin(SeabedLobbySystem.class);
                Location location = player.getLocation();
                javaPlugin.getConfig().set("SpawnLoc.x", location.getX());
                javaPlugin.getConfig().set("SpawnLoc.y", location.getY());
                javaPlugin.getConfig().set("SpawnLoc.z", location.getZ());
                // Yaw and pitch are floats, widened to double so all five SpawnLoc keys hold
                // doubles.
                javaPlugin.getConfig().set("SpawnLoc.yaw", (double) location.getYaw());
                javaPlugin.getConfig().set("SpawnLoc.pitch", (double) location.getPitch());
                // Writing the file at once keeps the spawn across a restart; the command test
                // reads config.yml right after the command.
                javaPlugin.saveConfig();
                player.sendMessage("§a已将大厅出生点设置为你的当前位置!");
            } else {
                player.sendMessage("§c你没有权限！");
            }
        }
        // Returning true in every case keeps Bukkit from printing the command's usage text.
        return true;
    }
}
