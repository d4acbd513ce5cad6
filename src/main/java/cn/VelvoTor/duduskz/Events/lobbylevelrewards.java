package cn.VelvoTor.duduskz.Events;

import com.alonsoaliaga.alonsolevels.api.AlonsoLevelsAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the AlonsoLevels normal GUI for the sender, who must be a player for the cast.
 */
public class lobbylevelrewards implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String string, String[] strings) {
        AlonsoLevelsAPI.openNormalGUI((Player)commandSender);
        return true;
    }
}
