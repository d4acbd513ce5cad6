/*
 * Builds and opens the MVP++ version of the rank-colour chest menu, with eight dye icons that each
 * offer a colour for the "++" in the tag. The previews show gold brackets and MVP text, and back,
 * close and custom-colour icons sit on the bottom row. Slot positions, dye data values and the
 * order of steps match the MVP+ menu in this package, but the tip icon here calls the custom
 * option free. The caller's name goes into the static field first, and every preview line reads
 * it. A player without the permission gets neither a menu nor a message.
 */
package cn.VelvoTor.duduskz.Menus;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RankColor_MVP__ {
    /**
     * Every call to menu overwrites this, so it holds the player who opened this menu most
     * recently. It is shared by all players, not kept per player.
     */
    public static String name;

    /**
     * Each call creates fresh items and a fresh inventory; nothing is reused between calls or
     * between players.
     */
    public static void menu(Player player){
        // There is no else branch, so a failed check returns silently, unlike the MVP+ menu, which
        // sends a chat message.
        if (player.hasPermission("VelvoTor.mvp++")){
            // This must come before the lore is built, since the name is copied into each preview
            // string at that point. A later call by another player does not change menus that are
            // already built.
            name = player.getName();
            // The 54 slots form six rows of nine, matching the slot indices used below.
            Inventory mvp_ = Bukkit.createInventory(player,54,"自定义会员“+”号颜色 - MVP++");
            // The third argument is the data value that selects the dye variant. The values are
            // the same ones the MVP+ menu uses for each colour.
            ItemStack red = new ItemStack(Material.INK_SACK,1,(short) 1);
                ItemMeta red_meta = red.getItemMeta();
                red_meta.setDisplayName("§c红色");
            ArrayList<String> red_meta_lore = new ArrayList<>();
                red_meta_lore.add("§7将Rank更改为§6MVP§c++");
                red_meta_lore.add("");
                red_meta_lore.add("§7示例:");
                // For a player named Steve, this reads "[MVP++]Steve: 大家好，我是Steve". The brackets,
                // MVP and name are gold (§6), only the "++" is red (§c), and §f makes the text
                // after the name white.
                red_meta_lore.add("§6[MVP§c++§6]"+name+"§f: 大家好，我是"+name);
                red_meta_lore.add("");
                red_meta_lore.add("§e点击更改！");
                red_meta.setLore(red_meta_lore);
                // The meta is a copy, so the display name and lore only appear on the icon once it
                // is written back here.
                red.setItemMeta(red_meta);
            ItemStack white = new ItemStack(Material.INK_SACK,1,(short) 7);
                ItemMeta white_meta = white.getItemMeta();
                white_meta.setDisplayName("§f白色");
            ArrayList<String> white_meta_lore = new ArrayList<>();
                white_meta_lore.add("§7将Rank更改为§6MVP§f++");
                white_meta_lore.add("");
                white_meta_lore.add("§7示例:");
                white_meta_lore.add("§6[MVP§f++§6]"+name+"§f: 大家好，我是"+name);
                white_meta_lore.add("");
                white_meta_lore.add("§e点击更改！");
                white_meta.setLore(white_meta_lore);
                white.setItemMeta(white_meta);
            ItemStack aqua = new ItemStack(Material.INK_SACK,1,(short) 12);
                ItemMeta aqua_meta = aqua.getItemMeta();
                aqua_meta.setDisplayName("§b青色");
            ArrayList<String> aqua_meta_lore = new ArrayList<>();
                // Here the aqua option sets §b before "++" explicitly, so the pluses turn aqua
                // against the gold tag.
                aqua_meta_lore.add("§7将Rank更改为§6MVP§b++");
                aqua_meta_lore.add("");
                aqua_meta_lore.add("§7示例:");
                aqua_meta_lore.add("§6[MVP§b++§6]"+name+"§f: 大家好，我是"+name);
                aqua_meta_lore.add("");
                aqua_meta_lore.add("§e点击更改！");
                aqua_meta.setLore(aqua_meta_lore);
                aqua.setItemMeta(aqua_meta);
            ItemStack yellow = new ItemStack(Material.INK_SACK,1,(short) 11);
                ItemMeta yellow_meta = yellow.getItemMeta();
                yellow_meta.setDisplayName("§e黄色");
            ArrayList<String> yellow_meta_lore = new ArrayList<>();
                yellow_meta_lore.add("§7将Rank更改为§6MVP§e++");
                yellow_meta_lore.add("");
                yellow_meta_lore.add("§7示例:");
                yellow_meta_lore.add("§6[MVP§e++§6]"+name+"§f: 大家好，我是"+name);
                yellow_meta_lore.add("");
                yellow_meta_lore.add("§e点击更改！");
                yellow_meta.setLore(yellow_meta_lore);
                yellow.setItemMeta(yellow_meta);
            ItemStack gold = new ItemStack(Material.INK_SACK,1,(short) 14);
                ItemMeta gold_meta = gold.getItemMeta();
                gold_meta.setDisplayName("§6金色");
            ArrayList<String> gold_meta_lore = new ArrayList<>();
                gold_meta_lore.add("§7将Rank更改为§6MVP§6++");
                gold_meta_lore.add("");
                gold_meta_lore.add("§7示例:");
                // In the gold option, the "++" code §6 matches the surrounding tag colour, so the
                // whole preview tag renders in one colour.
                gold_meta_lore.add("§6[MVP§6++§6]"+name+"§f: 大家好，我是"+name);
                gold_meta_lore.add("");
                gold_meta_lore.add("§e点击更改！");
                gold_meta.setLore(gold_meta_lore);
                gold.setItemMeta(gold_meta);
            ItemStack green = new ItemStack(Material.INK_SACK,1,(short) 10);
                ItemMeta green_meta = green.getItemMeta();
                green_meta.setDisplayName("§a绿色");
            ArrayList<String> green_meta_lore = new ArrayList<>();
                green_meta_lore.add("§7将Rank更改为§6MVP§a++");
                green_meta_lore.add("");
                green_meta_lore.add("§7示例:");
                green_meta_lore.add("§6[MVP§a++§6]"+name+"§f: 大家好，我是"+name);
                green_meta_lore.add("");
                green_meta_lore.add("§e点击更改！");
                green_meta.setLore(green_meta_lore);
                green.setItemMeta(green_meta);
            ItemStack pink = new ItemStack(Material.INK_SACK,1,(short) 9);
                ItemMeta pink_meta = pink.getItemMeta();
                pink_meta.setDisplayName("§d粉色");
            ArrayList<String> pink_meta_lore = new ArrayList<>();
                pink_meta_lore.add("§7将Rank更改为§6MVP§d++");
                pink_meta_lore.add("");
                pink_meta_lore.add("§7示例:");
                pink_meta_lore.add("§6[MVP§d++§6]"+name+"§f: 大家好，我是"+name);
                pink_meta_lore.add("");
                pink_meta_lore.add("§e点击更改！");
                pink_meta.setLore(pink_meta_lore);
                pink.setItemMeta(pink_meta);
            ItemStack purple = new ItemStack(Material.INK_SACK,1,(short) 5);
                ItemMeta purple_meta = purple.getItemMeta();
                purple_meta.setDisplayName("§5紫色");
            ArrayList<String> purple_meta_lore = new ArrayList<>();
                purple_meta_lore.add("§7将Rank更改为§6MVP§5++");
                purple_meta_lore.add("");
                purple_meta_lore.add("§7示例:");
                purple_meta_lore.add("§6[MVP§5++§6]"+name+"§f: 大家好，我是"+name);
                purple_meta_lore.add("");
                purple_meta_lore.add("§e点击更改！");
                purple_meta.setLore(purple_meta_lore);
                purple.setItemMeta(purple_meta);
            // The back and close icons carry only a display name and no lore.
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
            ArrayList<String>  tip_meta_lore = new ArrayList<>();
                tip_meta_lore.add("§7想自定义Rank颜色？");
                // This lore line is the only text that differs from the MVP+ tip icon, which names
                // a price of 10 coins instead.
                tip_meta_lore.add("§7来这里来自定义(免费)");
                tip_meta_lore.add("");
                tip_meta_lore.add("§e点击自定义！");
                tip_meta.setLore(tip_meta_lore);
                tip.setItemMeta(tip_meta);

            // A slot index is row × 9 + column from zero. For example, 12 is row 1, column 3 and
            // 30 is row 3, column 3, which gives two rows of four colours on the odd columns.
            mvp_.setItem(10,red);
            mvp_.setItem(12,white);
            mvp_.setItem(14,aqua);
            mvp_.setItem(16,yellow);
            mvp_.setItem(28,gold);
            mvp_.setItem(30,green);
            mvp_.setItem(32,pink);
            mvp_.setItem(34,purple);
            // Slots 45, 49 and 53 are the first, middle and last cells of row 5 (45 + 0, 4, 8).
            mvp_.setItem(45,back);
            mvp_.setItem(49,close);
            mvp_.setItem(53,tip);

            // Every slot is filled before opening, and the inventory is not stored anywhere after
            // this call.
            player.openInventory(mvp_);
        }
    }
}
