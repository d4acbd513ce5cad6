/*
 * Replaces the server's own join and quit messages with a custom join announcement sent to every
 * online player. Three seconds after a player joins, the join handler picks one of three message
 * styles based on the player's permissions. It builds a chat line from the player's prefix, name
 * and suffix. Hovering over the name shows the guild name read from a per-player file, plus the
 * player's level, achievement points and coin balance. Clicking the name puts a friend-add command
 * in the reader's chat box. The top two tiers also spawn fireworks at the player's location.
 */
package cn.VelvoTor.duduskz.Lobby;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import com.alonsoaliaga.alonsolevels.api.AlonsoLevelsAPI;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import me.clip.placeholderapi.PlaceholderAPI;
import me.yic.xconomy.api.XConomyAPI;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class JoinMessage implements Listener{
	
	//玩家进入
		@EventHandler
		public void Join(PlayerJoinEvent event) {
			// Setting the message to null hides the built-in join line, so the custom broadcast
			// below is the only announcement.
			event.setJoinMessage(null);
			
			// The task runs 60 ticks after the join (about three seconds at the normal 20 ticks
			// per second). The event and player are captured here and read when the task runs.
			new BukkitRunnable() {
				public void run() {
					// This plugin instance is used only to schedule the delayed firework tasks in
					// the top-tier branch.
					SeabedLobbySystem plugin = JavaPlugin.getPlugin(SeabedLobbySystem.class);
					Player player = event.getPlayer();
					// The tiers are tested in order, top tier first. A player holding both an mvp
					// permission and a vip permission therefore gets only this top-tier message
					// and the three fireworks.
					if(player.hasPermission("SeabedLobbySystem.owner")||player.hasPermission("SeabedLobbySystem.bilibili")||player.hasPermission("SeabedLobbySystem.zhubo")||player.hasPermission("SeabedLobbySystem.admin")||player.hasPermission("SeabedLobbySystem.mvp++")||player.hasPermission("SeabedLobbySystem.mvp+")||player.hasPermission("SeabedLobbySystem.mvp")) {
						String prefix = SeabedLobbySystem.api.getUserManager().getUser(player.getUniqueId()).getCachedData().getMetaData().getPrefix();
						String suffix = SeabedLobbySystem.api.getUserManager().getUser(player.getUniqueId()).getCachedData().getMetaData().getSuffix();
						// Without these, a missing suffix or prefix would print as "null" or throw below.
						if(suffix==null) {
							suffix="";
						}
						if(prefix==null) {
							prefix="";
						}

						// This component is the leading decoration. The name and the closing text
						// are appended to it as extras, so one sendMessage carries the whole line.
						TextComponent tc = new TextComponent("§b>§c>§a> ");
						TextComponent tc1 = new TextComponent(prefix + event.getPlayer().getName() + suffix);
						// The economy API is needed only to look up and format the player's
						// balance for the hover text.
						XConomyAPI xcapi = new XConomyAPI();
						FileReader fileReader = null;
						try {
							// The guild name is the first line of a file named after the player.
							// If the file does not exist, the FileNotFoundException branch shows
							// the "no guild" hover text instead.
							fileReader = new FileReader("C:/guild/player/" + event.getPlayer().getName() + ".ini");
		                    BufferedReader in = new BufferedReader(fileReader);
		                    String playerguildname = in.readLine();
		                    // The hover has five parts: the display name, then guild, level,
		                    // achievement points (filled in through a PlaceholderAPI placeholder),
		                    // and coin balance. The last line is a hint that clicking adds a
		                    // friend.
		                    tc1.setHoverEvent( new HoverEvent(HoverEvent.Action.SHOW_TEXT,
									new ComponentBuilder((prefix + event.getPlayer().getName() + suffix).replace("null","") + "\n§f§f所处公会: §a" + playerguildname
									+ "\n§f大厅等级: §3" + AlonsoLevelsAPI.getLevel(event.getPlayer().getUniqueId())
									+ "\n§f成就点数: §e" + PlaceholderAPI.setPlaceholders(player, "%LemonAchievements_Poins%")
									+ "\n§f街机硬币: §6" + xcapi.getdisplay(xcapi.getPlayerData(event.getPlayer().getName()).getBalance())
									+ "\n\n§e点击添加这个玩家为好友!").create()));
							in.close();
						} catch (FileNotFoundException e) {
							tc1.setHoverEvent( new HoverEvent(HoverEvent.Action.SHOW_TEXT,
									new ComponentBuilder((prefix + event.getPlayer().getName() + suffix).replace("null","") + "\n§f§f所处公会: §c玩家没有公会！"
									+ "\n§f大厅等级: §3" + AlonsoLevelsAPI.getLevel(event.getPlayer().getUniqueId())
									+ "\n§f成就点数: §e" + PlaceholderAPI.setPlaceholders(player, "%LemonAchievements_Poins%")
									+ "\n§f街机硬币: §6" + xcapi.getdisplay(xcapi.getPlayerData(event.getPlayer().getName()).getBalance())
									+ "\n\n§e点击添加这个玩家为好友!").create()));
						} catch (IOException e) {
							
						}
						// SUGGEST_COMMAND only fills the reader's chat box with "/f add <name>".
						// Nothing runs until that reader presses enter.
						tc1.setClickEvent( new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND,
								"/f add " + event.getPlayer().getName()));

						TextComponent tc2 = new TextComponent(" §6潜入了大厅！ §a<§c<§b<");

						// When the prefix does not contain the "默认" marker, the closing text gets
						// white as its base colour. Colour codes written inside the text still
						// apply where they appear.
						if (!prefix.contains("默认")) {
							tc2.setColor(ChatColor.WHITE);
						}

						tc.addExtra(tc1);
						tc.addExtra(tc2);

						// The loop covers every online player, including the one who just joined.
						for (Player player1 : Bukkit.getOnlinePlayers()) {
							player1.spigot().sendMessage(tc);
						}
						// Three fireworks go off in total: one now, one 10 ticks later and one 20
						// ticks later. Each later spawn reads the player's location when it fires,
						// so it follows the player if they move.
						player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
						new BukkitRunnable() {
							public void run() {
								player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
								new BukkitRunnable() {
									public void run() {
										player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
									}
								}.runTaskLater(plugin, 10);
							}
						}.runTaskLater(plugin, 10);
						
					}else if(player.hasPermission("SeabedLobbySystem.vip")||player.hasPermission("SeabedLobbySystem.vip+")) {
						String prefix = SeabedLobbySystem.api.getUserManager().getUser(player.getUniqueId()).getCachedData().getMetaData().getPrefix();
						// A missing suffix or prefix counts as empty, as in the mvp branch, and "null" is
						// stripped from the whole display name.
						String suffix = SeabedLobbySystem.api.getUserManager().getUser(player.getUniqueId()).getCachedData().getMetaData().getSuffix();
						if(suffix==null) {
							suffix="";
						}
						if(prefix==null) {
							prefix="";
						}
						// The vip line has no arrow decoration. The leading grey code comes before
						// the name component.
						TextComponent tc = new TextComponent("§7");
						TextComponent tc1 = new TextComponent((prefix + event.getPlayer().getName() + suffix).replace("null",""));
						XConomyAPI xcapi = new XConomyAPI();
						FileReader fileReader = null;
						try {
							// The guild lookup here works as in the top-tier branch: a missing
							// file means no guild.
							fileReader = new FileReader("C:/guild/player/" + event.getPlayer().getName() + ".ini");
		                    BufferedReader in = new BufferedReader(fileReader);
		                    String playerguildname = in.readLine();
		                    tc1.setHoverEvent( new HoverEvent(HoverEvent.Action.SHOW_TEXT,
									new ComponentBuilder(prefix + event.getPlayer().getName() + suffix + "\n§f§f所处公会: §a" + playerguildname
									+ "\n§f大厅等级: §3" + AlonsoLevelsAPI.getLevel(event.getPlayer().getUniqueId())
									+ "\n§f成就点数: §e" + PlaceholderAPI.setPlaceholders(player, "%LemonAchievements_Poins%")
									+ "\n§f街机硬币: §6" + xcapi.getdisplay(xcapi.getPlayerData(event.getPlayer().getName()).getBalance())
									+ "\n\n§e点击添加这个玩家为好友!").create()));
							in.close();
						} catch (FileNotFoundException e) {
							tc1.setHoverEvent( new HoverEvent(HoverEvent.Action.SHOW_TEXT,
									new ComponentBuilder(prefix + event.getPlayer().getName() + suffix + "\n§f§f所处公会: §c玩家没有公会！"
									+ "\n§f大厅等级: §3" + AlonsoLevelsAPI.getLevel(event.getPlayer().getUniqueId())
									+ "\n§f成就点数: §e" + PlaceholderAPI.setPlaceholders(player, "%LemonAchievements_Poins%")
									+ "\n§f街机硬币: §6" + xcapi.getdisplay(xcapi.getPlayerData(event.getPlayer().getName()).getBalance())
									+ "\n\n§e点击添加这个玩家为好友!").create()));
						} catch (IOException e) {
							
						}
						tc1.setClickEvent( new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND,
								"/f add " + event.getPlayer().getName()));

						// The closing text has no trailing arrows, unlike the top-tier version.
						TextComponent tc2 = new TextComponent(" §6潜入了大厅！");

						if (!prefix.contains("默认")) {
							tc2.setColor(ChatColor.WHITE);
						}

						tc.addExtra(tc1);
						tc.addExtra(tc2);

						for (Player player1 : Bukkit.getOnlinePlayers()) {
							player1.spigot().sendMessage(tc);
						}
						// The vip tier gets a single firework, with no delayed follow-ups.
						player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
					}else {
						// This branch covers every player who has none of the nine permissions
						// tested above.
						String prefix = SeabedLobbySystem.api.getUserManager().getUser(player.getUniqueId()).getCachedData().getMetaData().getPrefix();
						String suffix = SeabedLobbySystem.api.getUserManager().getUser(player.getUniqueId()).getCachedData().getMetaData().getSuffix();
						if(suffix==null) {
							suffix="";
						}
						if(prefix==null) {
							prefix="";
						}

						// The "[+]" marker replaces the decorated openers used by the higher
						// tiers.
						TextComponent tc = new TextComponent("§7[§a+§7] ");
						TextComponent tc1 = new TextComponent(prefix + event.getPlayer().getName() + suffix);
						XConomyAPI xcapi = new XConomyAPI();
						FileReader fileReader = null;
						try {
							// This branch reads the guild from the same per-player file as the
							// higher tiers.
							fileReader = new FileReader("C:/guild/player/" + event.getPlayer().getName() + ".ini");
		                    BufferedReader in = new BufferedReader(fileReader);
		                    String playerguildname = in.readLine();
		                    tc1.setHoverEvent( new HoverEvent(HoverEvent.Action.SHOW_TEXT,
									new ComponentBuilder(prefix + event.getPlayer().getName() + suffix + "\n§f§f所处公会: §a" + playerguildname
									+ "\n§f大厅等级: §3" + AlonsoLevelsAPI.getLevel(event.getPlayer().getUniqueId())
									+ "\n§f成就点数: §e" + PlaceholderAPI.setPlaceholders(player, "%LemonAchievements_Poins%")
									+ "\n§f街机硬币: §6" + xcapi.getdisplay(xcapi.getPlayerData(event.getPlayer().getName()).getBalance())
									+ "\n\n§e点击添加这个玩家为好友!").create()));
							in.close();
						} catch (FileNotFoundException e) {
							tc1.setHoverEvent( new HoverEvent(HoverEvent.Action.SHOW_TEXT,
									new ComponentBuilder(prefix + event.getPlayer().getName() + suffix + "\n§f§f所处公会: §c玩家没有公会！"
									+ "\n§f大厅等级: §3" + AlonsoLevelsAPI.getLevel(event.getPlayer().getUniqueId())
									+ "\n§f成就点数: §e" + PlaceholderAPI.setPlaceholders(player, "%LemonAchievements_Poins%")
									+ "\n§f街机硬币: §6" + xcapi.getdisplay(xcapi.getPlayerData(event.getPlayer().getName()).getBalance())
									+ "\n\n§e点击添加这个玩家为好友!").create()));
						} catch (IOException e) {
							
						}
						tc1.setClickEvent( new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND,
								"/f add " + event.getPlayer().getName()));
						// Grey is set as the base colour of the name component. Any colour codes
						// inside the prefix or suffix still apply.
						tc1.setColor(ChatColor.GRAY);

						// Only the marker and the name are sent here. This tier has no closing
						// text component and no fireworks.
						tc.addExtra(tc1);

						for (Player player1 : Bukkit.getOnlinePlayers()) {
							player1.spigot().sendMessage(tc);
						}

					}

				}
			}.runTaskLater(JavaPlugin.getPlugin(SeabedLobbySystem.class), 60);
			
			
		}
		
		//玩家离开
		@EventHandler
		public void noleavegamemessage(PlayerQuitEvent event) {
			// Clearing the quit message means players leave without any announcement. No custom
			// message takes its place.
			event.setQuitMessage(null);
		}

}
