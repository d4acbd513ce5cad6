package cn.VelvoTor.duduskz.Events;

import com.alonsoaliaga.alonsolevels.api.AlonsoLevelsAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the AlonsoLevels normal GUI for the sender, who must be a player; the console is refused.
 */
public class lobbylevelrewards implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String string, String[] strings) {
        if (!(commandSender instanceof Player)) {
            commandSender.sendMessage("§c你不能在控制台输入此命令!");
            return true;
        }
        AlonsoLevelsAPI.openNormalGUI((Player)commandSender);
        return true;
    }
}
