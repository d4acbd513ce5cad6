/*
 * Handles every inventory click for the lobby menus, choosing an action from the clicked
 * inventory's title and the clicked item's display name. Two language items are matched in any
 * inventory and run the lang command as the player. Four titled menus cancel the click so their
 * items cannot be taken out. The game menu sends players to other servers through the proxy, the
 * profile menu prints links and opens further menus, and two colour menus set a chat prefix by
 * running an lp command from the console. A missing item, item meta or inventory ends the handler
 * through the caught NullPointerException.
 */
package cn.VelvoTor.duduskz.Menus;

import cn.VelvoTor.duduskz.SeabedLobbySystem;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds no state, so one instance serves all players; Bukkit only calls its handler once it is
 * registered as a listener with the plugin manager.
 */
public class GUIListener
  implements Listener
{
  /**
   * Bukkit finds this method by the annotation and its InventoryClickEvent parameter, so the
   * method name itself plays no part in dispatch.
   */
  @EventHandler
  public void Click(InventoryClickEvent event){
    try {
        Player player = (Player)event.getWhoClicked();
        // An empty slot or an unnamed item has no name here, so the menus below still cancel its click
        String name = event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null ? null : event.getCurrentItem().getItemMeta().getDisplayName();
        // Matching uses contains on the coloured display name, so the colour code is part of the
        // match: the text after §a matches, the same text in another colour does not. These checks
        // come before any title check, so a language item works in whichever inventory it sits in,
        // including the player's own.
        if (name != null && name.contains("§a简体中文")) {
          // performCommand runs as the player, so the player's own permissions decide whether the
          // lang command succeeds.
          player.performCommand("lang zhcn");
          event.setCancelled(true);
          player.closeInventory();
        }
        if (name != null && name.contains("§aEnglish")) {
          player.performCommand("lang en");
          event.setCancelled(true);
          player.closeInventory();
        }
        // Each menu block is a separate if with no else, and every item check inside a block runs,
        // so an item whose name contains several of these strings triggers each matching action in
        // turn.
        if (event.getClickedInventory().getName().equalsIgnoreCase("游戏菜单")) {
          event.setCancelled(true);
          // Server switches are sent to the proxy over the BungeeCord plugin channel
          if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a游戏大厅"))) {
            // The proxy reads a subcommand and then its argument, so Connect must be written
            // before the server name. writeUTF puts a two-byte length before each string, so
            // Connect takes 2+7 bytes and lobby#1 another 2+7, 18 bytes in all.
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("Connect");
            out.writeUTF("lobby#1");
            // The message travels through this connected player, and the plugin instance looked up
            // here must have the BungeeCord outgoing channel registered for Bukkit to send it.
            player.sendPluginMessage(JavaPlugin.getPlugin(SeabedLobbySystem.class), "BungeeCord", out.toByteArray());
          }
          if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a密室杀手"))) {
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("Connect");
            out.writeUTF("Murder_Lobby#1");
            player.sendPluginMessage(JavaPlugin.getPlugin(SeabedLobbySystem.class), "BungeeCord", out.toByteArray());
          }
          if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a起床战争"))) {
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("Connect");
            out.writeUTF("BedWarsLobby#1");
            player.sendPluginMessage(JavaPlugin.getPlugin(SeabedLobbySystem.class), "BungeeCord", out.toByteArray());
          }
          if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a空岛战争"))) {
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("Connect");
            out.writeUTF("SkyWarsLobby#1");
            player.sendPluginMessage(JavaPlugin.getPlugin(SeabedLobbySystem.class), "BungeeCord", out.toByteArray());
          }
          if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a天坑乱斗"))) {
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("Connect");
            out.writeUTF("thepit#1");
            player.sendPluginMessage(JavaPlugin.getPlugin(SeabedLobbySystem.class), "BungeeCord", out.toByteArray());
          }
          if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a决斗游戏"))) {
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("Connect");
            out.writeUTF("Practice#1");
            player.sendPluginMessage(JavaPlugin.getPlugin(SeabedLobbySystem.class), "BungeeCord", out.toByteArray());
          }
          if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a羊毛战争"))) {
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("Connect");
            out.writeUTF("WoolWarsLobby#1");
            player.sendPluginMessage(JavaPlugin.getPlugin(SeabedLobbySystem.class), "BungeeCord", out.toByteArray());
          }
          if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§aSkyPVP"))) {
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("Connect");
            out.writeUTF("SkyPVP#1");
            player.sendPluginMessage(JavaPlugin.getPlugin(SeabedLobbySystem.class), "BungeeCord", out.toByteArray());
          }
          if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a街机游戏"))) {
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("Connect");
            out.writeUTF("ArcadeLobby#1");
            player.sendPluginMessage(JavaPlugin.getPlugin(SeabedLobbySystem.class), "BungeeCord", out.toByteArray());
          }
          if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§aMLG-Rush"))) {
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            out.writeUTF("Connect");
            out.writeUTF("MLGRUSH#1");
            player.sendPluginMessage(JavaPlugin.getPlugin(SeabedLobbySystem.class), "BungeeCord", out.toByteArray());
          }
          // Server-switch items leave the menu open; only the close and website items close it.
          if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§c关闭"))) {
            player.closeInventory();
          }
          // The blank messages before and after put an empty chat line around the link so it
          // stands apart from other chat.
          if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a服务器官方网站"))) {
            player.sendMessage("");
            player.sendMessage("§a服务器官方网站：§bhttps://www.harbornet.example");
            player.sendMessage("");
            player.closeInventory();
          }
        }
      // The items that only print text close the menu afterwards, while the level, shop and colour
      // items leave it open.
      if (event.getClickedInventory().getName().equalsIgnoreCase("个人档案")) {
        event.setCancelled(true);
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a服务器官方网站"))) {
          player.sendMessage("");
          player.sendMessage("§a服务器官方网站：§bhttps://www.harbornet.example/");
          player.sendMessage("");
          player.closeInventory();
        }
        // Prints several lines of contact details in different colours, with a blank line above
        // and below, then closes the menu.
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§aSeabedCraft社交媒体链接"))) {
          player.sendMessage("");
          player.sendMessage("§eHarborNet社交媒体链接:");
          player.sendMessage("§0抖音: Lighthouse服务器团队");
          player.sendMessage("§dBiliBili: MapleNetwork/player_one/Lighthouse服务器团队");
          player.sendMessage("§aQQ群: 10000001/10000002");
          player.sendMessage("");
          player.closeInventory();
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a玩家信息"))) {
          player.sendMessage("");
          player.sendMessage("§eHarborNet商城网址： https://store.harbornet.example/");
          player.sendMessage("");
          player.closeInventory();
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§c关闭"))) {
          player.closeInventory();
        }
        // Runs the command as the player, so it is subject to that player's permissions like any
        // typed command.
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§aVelvoTor 等级"))) {
          player.performCommand("alonsolevels rewards");
        }
        // The permission checks are independent ifs, not a chain. A player holding both the mvp+
        // and mvp++ nodes has both menu methods called, MVP+ first. An admin who also holds one of
        // these nodes gets both the menu and the admin message.
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a自定义会员“+”号颜色"))) {
          if (player.hasPermission("Velvotor.mvp+")) {
            RankColor_MVP_.menu(player);
          }
          if (player.hasPermission("Velvotor.mvp++")) {
            RankColor_MVP__.menu(player);
          }
          if (player.hasPermission("Velvotor.admin")) {
            player.sendMessage("§2Harbor§aNet §f§l>> §c作为管理员，你没有更多的个性Rank颜色了！");
          }
          if (player.hasPermission("Velvotor.owner")) {
            player.sendMessage("§2Harbor§aNet §f§l>> §c作为运营组成员，你没有更多的个性Rank颜色了！");
          }
          // A player holding none of the nodes checked in this block gets no response at all from
          // this item.
          if ((player.hasPermission("Velvotor.default")) || 
            (player.hasPermission("Velvotor.vip")) || 
            (player.hasPermission("Velvotor.vip+")) || 
            (player.hasPermission("Velvotor.mvp"))) {
            player.sendMessage("§2Harbor§aNet §f§l>> §c你没有权限！");
          }
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§aVelvoTor 商店"))) {
          player.performCommand("shop");
        }
      }
      // The title must match exactly apart from letter case, including the full-width quotation
      // marks around the plus sign; a colour menu with any other title is not handled here.
      if (event.getClickedInventory().getName().equalsIgnoreCase("自定义会员“+”号颜色 - MVP+")) {
        event.setCancelled(true);
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§c红色"))) {
          // dispatchCommand with the console sender runs with console rights, so the player needs
          // no lp permission. The name is joined in: a player named Player1 choosing red sends lp
          // user Player1 meta setprefix §b[MVP§c+§b] with the trailing space kept as part of the
          // prefix.
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §b[MVP§c+§b] ");
          // The menu stays open after a change, so the player can pick another colour straight
          // away.
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§f白色"))) {
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §b[MVP§f+§b] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§b青色"))) {
          // Cyan is the MVP+ bracket colour, so this prefix needs no colour code around the plus
          // sign.
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §b[MVP+] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§e黄色"))) {
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §b[MVP§e+§b] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§6金色"))) {
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §b[MVP§6+§b] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a绿色"))) {
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §b[MVP§a+§b] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§d粉色"))) {
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §b[MVP§d+§b] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§5紫色"))) {
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §b[MVP§5+§b]");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        // Runs the personalfiles command as the player instead of opening a menu directly, so that
        // command's own permission rules apply.
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a返回上一页"))) {
          player.performCommand("personalfiles");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§c关闭"))) {
          player.closeInventory();
        }
      }
      // Same item layout as the MVP+ menu, but the prefixes use gold brackets and a double plus.
      if (event.getClickedInventory().getName().equalsIgnoreCase("自定义会员“+”号颜色 - MVP++")) {
        event.setCancelled(true);
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§c红色"))) {
          // The bracket colour is set again after the plus signs, so the closing bracket is gold
          // rather than the chosen colour.
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §6[MVP§c++§6] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§f白色"))) {
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §6[MVP§f++§6] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§b青色"))) {
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §6[MVP§b++§6] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§e黄色"))) {
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §6[MVP§e++§6] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§6金色"))) {
          // Gold is the bracket colour here, so, like cyan in the MVP+ menu, this prefix carries
          // no inner colour codes.
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §6[MVP++] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a绿色"))) {
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §6[MVP§a++§6] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§d粉色"))) {
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §6[MVP§d++§6] ");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§5紫色"))) {
          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "lp user " + player.getName() + " meta setprefix §6[MVP§5++§6]");
          player.sendMessage("§2Harbor§aNet §f§l>> §a更改成功！");
        }
        // The back item does not close the menu itself; whatever personalfiles does decides what
        // the player sees next.
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§a返回上一页"))) {
          player.performCommand("personalfiles");
        }
        if ((event.getCurrentItem().getItemMeta().getDisplayName().contains("§c关闭"))) {
          player.closeInventory();
        }
      }
    } catch (NullPointerException ignored) {
      // the item checks of clicks on empty slots, unnamed items or outside any inventory are skipped
    }
  }
}
