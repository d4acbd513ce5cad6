/*
 * Builds and opens a 54-slot chest menu for a player with the MVP+ permission, offering eight
 * colours for the "+" in their rank tag. Each colour is a dye icon whose lore previews a chat line
 * that uses the player's own name. Back, close and paid custom-colour icons fill the bottom row.
 * The player's name is stored in a static field before any lore is built, because every preview
 * line reads that field. A player without the permission gets only a chat message and no menu.
 */
package cn.VelvoTor.duduskz.Menus;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RankColor_MVP_ {
    /**
     * Because this is static, all players share one value. Each call that passes the permission
     * check replaces it with the caller's name, and it stays null until the first such call.
     */
    public static String name;

    /**
     * Every icon and the inventory are rebuilt from scratch on each call, so nothing is cached
     * between openings.
     */
    public static void menu(Player player){
        if (player.hasPermission("Velvotor.mvp+")){
            // This has to run before the lore lines are built, because they concatenate the name
            // at that moment. The finished strings keep this name even if the field changes later.
            name = player.getName();
            // The 54 slots form six rows of nine, and the title is shown above them.
            Inventory mvp_ = Bukkit.createInventory(player,54,"自定义会员“+”号颜色 - MVP+");
            // The short passed as the third argument is the item's data value, which picks the dye
            // variant used as the icon. Each colour below repeats this pattern with a different
            // value.
            ItemStack red = new ItemStack(Material.INK_SACK,1,(short) 1);
                ItemMeta red_meta = red.getItemMeta();
                // The § formatting code tints the display name in the colour this icon offers.
                red_meta.setDisplayName("§c红色");
            ArrayList<String> red_meta_lore = new ArrayList<>();
                red_meta_lore.add("§7将Rank更改为§bMVP§c+");
                red_meta_lore.add("");
                red_meta_lore.add("§7示例:");
                // For a player named Steve, this reads "[MVP+]Steve: 大家好，我是Steve". The brackets,
                // MVP and name are aqua (§b), only the plus is red (§c), and §f turns the colon
                // and the greeting white.
                red_meta_lore.add("§b[MVP§c+§b]"+name+"§f: 大家好，我是"+name);
                red_meta_lore.add("");
                red_meta_lore.add("§e点击更改！");
                red_meta.setLore(red_meta_lore);
                // getItemMeta hands back a copy, so the name and lore only reach the stack when
                // the meta is set back. Without this step the icon would stay a plain dye.
                red.setItemMeta(red_meta);
            ItemStack white = new ItemStack(Material.INK_SACK,1,(short) 7);
                ItemMeta white_meta = white.getItemMeta();
                white_meta.setDisplayName("§f白色");
            ArrayList<String> white_meta_lore = new ArrayList<>();
                white_meta_lore.add("§7将Rank更改为§bMVP§f+");
                white_meta_lore.add("");
                white_meta_lore.add("§7示例:");
                white_meta_lore.add("§b[MVP§f+§b]"+name+"§f: 大家好，我是"+name);
                white_meta_lore.add("");
                white_meta_lore.add("§e点击更改！");
                white_meta.setLore(white_meta_lore);
                white.setItemMeta(white_meta);
            ItemStack aqua = new ItemStack(Material.INK_SACK,1,(short) 12);
                ItemMeta aqua_meta = aqua.getItemMeta();
                aqua_meta.setDisplayName("§b青色");
            ArrayList<String> aqua_meta_lore = new ArrayList<>();
                // Unlike the other seven colours, no code comes before the plus, so the whole tag
                // stays in the opening §b colour.
                aqua_meta_lore.add("§7将Rank更改为§bMVP+");
                aqua_meta_lore.add("");
                aqua_meta_lore.add("§7示例:");
                aqua_meta_lore.add("§b[MVP+]"+name+"§f: 大家好，我是"+name);
                aqua_meta_lore.add("");
                aqua_meta_lore.add("§e点击更改！");
                aqua_meta.setLore(aqua_meta_lore);
                aqua.setItemMeta(aqua_meta);
            ItemStack yellow = new ItemStack(Material.INK_SACK,1,(short) 11);
                ItemMeta yellow_meta = yellow.getItemMeta();
                yellow_meta.setDisplayName("§e黄色");
            ArrayList<String> yellow_meta_lore = new ArrayList<>();
                yellow_meta_lore.add("§7将Rank更改为§bMVP§e+");
                yellow_meta_lore.add("");
                yellow_meta_lore.add("§7示例:");
                yellow_meta_lore.add("§b[MVP§e+§b]"+name+"§f: 大家好，我是"+name);
                yellow_meta_lore.add("");
                yellow_meta_lore.add("§e点击更改！");
                yellow_meta.setLore(yellow_meta_lore);
                yellow.setItemMeta(yellow_meta);
            ItemStack gold = new ItemStack(Material.INK_SACK,1,(short) 14);
                ItemMeta gold_meta = gold.getItemMeta();
                gold_meta.setDisplayName("§6金色");
            ArrayList<String> gold_meta_lore = new ArrayList<>();
                gold_meta_lore.add("§7将Rank更改为§bMVP§6+");
                gold_meta_lore.add("");
                gold_meta_lore.add("§7示例:");
                gold_meta_lore.add("§b[MVP§6+§b]"+name+"§f: 大家好，我是"+name);
                gold_meta_lore.add("");
                gold_meta_lore.add("§e点击更改！");
                gold_meta.setLore(gold_meta_lore);
                gold.setItemMeta(gold_meta);
            ItemStack green = new ItemStack(Material.INK_SACK,1,(short) 10);
                ItemMeta green_meta = green.getItemMeta();
                green_meta.setDisplayName("§a绿色");
            ArrayList<String> green_meta_lore = new ArrayList<>();
                green_meta_lore.add("§7将Rank更改为§bMVP§a+");
                green_meta_lore.add("");
                green_meta_lore.add("§7示例:");
                green_meta_lore.add("§b[MVP§a+§b]"+name+"§f: 大家好，我是"+name);
                green_meta_lore.add("");
                green_meta_lore.add("§e点击更改！");
                green_meta.setLore(green_meta_lore);
                green.setItemMeta(green_meta);
            ItemStack pink = new ItemStack(Material.INK_SACK,1,(short) 9);
                ItemMeta pink_meta = pink.getItemMeta();
                pink_meta.setDisplayName("§d粉色");
            ArrayList<String> pink_meta_lore = new ArrayList<>();
                pink_meta_lore.add("§7将Rank更改为§bMVP§d+");
                pink_meta_lore.add("");
                pink_meta_lore.add("§7示例:");
                pink_meta_lore.add("§b[MVP§d+§b]"+name+"§f: 大家好，我是"+name);
                pink_meta_lore.add("");
                pink_meta_lore.add("§e点击更改！");
                pink_meta.setLore(pink_meta_lore);
                pink.setItemMeta(pink_meta);
            ItemStack purple = new ItemStack(Material.INK_SACK,1,(short) 5);
                ItemMeta purple_meta = purple.getItemMeta();
                purple_meta.setDisplayName("§5紫色");
            ArrayList<String> purple_meta_lore = new ArrayList<>();
                purple_meta_lore.add("§7将Rank更改为§bMVP§5+");
                purple_meta_lore.add("");
                purple_meta_lore.add("§7示例:");
                purple_meta_lore.add("§b[MVP§5+§b]"+name+"§f: 大家好，我是"+name);
                purple_meta_lore.add("");
                purple_meta_lore.add("§e点击更改！");
                purple_meta.setLore(purple_meta_lore);
                purple.setItemMeta(purple_meta);
            // The back and close icons get only a display name and no lore.
            ItemStack back = new ItemStack(Material.ARROW);
                ItemMeta back_meta = back.getItemMeta();
                back_meta.setDisplayName("§a返回上一页");
                back.setItemMeta(back_meta);
            ItemStack close = new ItemStack(Material.BARRIER);
                ItemMeta close_meta = close.getItemMeta();
                close_meta.setDisplayName("§c关闭");
                close.setItemMeta(close_meta);
            ItemStack tip = new ItemStack(Material.BOOK);
                ItemMeta tip_meta = tip.getItemMeta();
                tip_meta.setDisplayName("§a自定义颜色");
            ArrayList<String> tip_meta_lore = new ArrayList<>();
                tip_meta_lore.add("§7想自定义Rank颜色？");
                // The tip icon's lore names a price of 10 coins; nothing in this method charges
                // it.
                tip_meta_lore.add("§7来这里来自定义(消耗10柠檬币)");
                tip_meta_lore.add("");
                tip_meta_lore.add("§e点击自定义！");
                tip_meta.setLore(tip_meta_lore);
                tip.setItemMeta(tip_meta);
            // A slot index is row × 9 + column, counting from zero. For example, 10 is row 1,
            // column 1 and 28 is row 3, column 1, so the eight colours sit on columns 1, 3, 5 and
            // 7 of rows 1 and 3.
            mvp_.setItem(10,red);
            mvp_.setItem(12,white);
            mvp_.setItem(14,aqua);
            mvp_.setItem(16,yellow);
            mvp_.setItem(28,gold);
            mvp_.setItem(30,green);
            mvp_.setItem(32,pink);
            mvp_.setItem(34,purple);
            // Slots 45, 49 and 53 are the left, middle and right cells of the last row (45 + 0, 45
            // + 4, 45 + 8).
            mvp_.setItem(45,back);
            mvp_.setItem(49,close);
            mvp_.setItem(53,tip);

            // All items are placed before opening, so the player sees the finished layout. The
            // inventory lives only in a local variable, so this class keeps no handle to it
            // afterwards.
            player.openInventory(mvp_);

        } else player.sendMessage("§2Seabed§aCraft §f§l>> §c你没有权限！");
    }
}
