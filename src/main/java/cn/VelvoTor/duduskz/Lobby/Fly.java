/*
 * Toggles whether a player holding velvotor.fly may fly and reports the new state in chat; players
 * without it are pointed to the shop, and the console is refused.
 */
package cn.VelvoTor.duduskz.Lobby;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // There is no return here, but the console fails the Player check below, so nothing else
        // runs for it.
        if (sender instanceof ConsoleCommandSender) {
            sender.sendMessage("§c你不能在控制台输入此命令!");
        }
        if (sender instanceof Player) {
            Player player = (Player)sender;
            if (sender.hasPermission("velvotor.fly")) {
                // The toggle reads getAllowFlight, so a player already allowed to fly, for example
                // by the join handler, has it turned off on first use.
                if (player.getAllowFlight()) {
                    player.setAllowFlight(false);
                    player.sendMessage("§a飞行模式已关闭!");
                } else {
                    player.setAllowFlight(true);
                    player.sendMessage("§c飞行模式已开启!");
                }
            } else {
                sender.sendMessage("§c你还没有Rank来开启飞行, 前往游戏商店购买rank吧!");
            }
        }
        return true;
    }
}
