/*
 * Runs a timed lobby tour for the player who issues the command. Each stage shows a title and chat
 * lines, teleports the player to a fixed spot in their current world and keeps flight on so they
 * hover there. Each stage schedules the next BukkitRunnable from inside its own run, 80 ticks
 * later, so stages play in order at 0, 80, 160, 240 and 320 ticks, about sixteen seconds at the
 * nominal 20 ticks per second. The last stage lands the player and turns flight off.
 */
package cn.VelvoTor.duduskz.Events;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Tutorial implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a player can run this; the console is refused before the cast.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§c你不能在控制台输入此命令!");
            return true;
        }
        Player player = (Player) sender;
        player.sendTitle("§e右键点击NPC", "§b加入游戏并开始游玩。");
        // Location takes x, y, z, then yaw and pitch; the half-block x puts the player at the
        // centre of the block.
        player.teleport(new Location(player.getWorld(), 0.5, 103, -45, -180, 22));
        // Allow flight is set first because Bukkit refuses setFlying(true) for a player who is not
        // allowed to fly.
        player.setAllowFlight(true);
        player.setFlying(true);

        player.sendMessage("");
        player.sendMessage("§e右键点击NPC");
        player.sendMessage("§b加入游戏并开始游玩。");
        player.sendMessage("");


        // Each delay counts from when the previous stage ran, not from the command; the tasks keep
        // a reference to this player.
        new BukkitRunnable() {
            @Override
            public void run() {
                player.sendMessage("§e你可以使用/f add命令");
                player.sendMessage("§b来添加好友。");
                player.sendMessage("");
                player.sendTitle("§e你可以使用/f add命令", "§b来邀请添加好友。");
                // Every stage sets allowFlight and flying again after teleporting, so flight is on
                // at each stop even if the player changed it during the wait.
                player.teleport(new Location(player.getWorld(), 24.5, 104, -63.5, -155, 22));
                player.setAllowFlight(true);
                player.setFlying(true);
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        player.sendTitle("§e你可以使用/p invite命令", "§b来邀请玩家加入你的组队。");
                        player.teleport(new Location(player.getWorld(), -59.5, 108, -36.5, -135, 22));
                        player.sendMessage("§e你可以使用/p invite命令");
                        player.sendMessage("§b来邀请玩家加入你的组队。");
                        player.sendMessage("");
                        player.setAllowFlight(true);
                        player.setFlying(true);
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                player.sendTitle("§e加入我们的交流群", "§b123456789");
                                player.teleport(new Location(player.getWorld(), 24.5, 104, -63.5, -155, 22));
                                player.setAllowFlight(true);
                                player.setFlying(true);
                                player.sendMessage("§e加入我们的交流群：123456789");
                                player.sendMessage("§b来与更多玩家交流。");
                                player.sendMessage("");
                                new BukkitRunnable() {
                                    @Override
                                    public void run() {
                                        player.sendTitle("§e就是这样！", "§b祝你在服务器上玩的开心！");
                                        player.teleport(new Location(player.getWorld(), 0.5, 98, -33.5, -180, 0));
                                        // Flight is switched off only here, when the tour ends, at
                                        // a spot with pitch 0 for a level view.
                                        player.setAllowFlight(false);
                                        player.setFlying(false);

                                        player.sendMessage("§e就是这样！");
                                        player.sendMessage("§b祝你在服务器上玩的开心！");
                                        player.sendMessage("");
                                    }
                                }.runTaskLater(SeabedLobbySystem.getPlugin(SeabedLobbySystem.class), 80);
                            }
                        }.runTaskLater(SeabedLobbySystem.getPlugin(SeabedLobbySystem.class), 80);
                    }
                }.runTaskLater(SeabedLobbySystem.getPlugin(SeabedLobbySystem.class), 80);
            }
        }.runTaskLater(SeabedLobbySystem.getPlugin(SeabedLobbySystem.class), 80);
        // Returning true marks the command as handled so no usage text is shown; the tour goes on
        // through the scheduler after this returns.
        return true;
    }
}
