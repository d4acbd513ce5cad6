// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** A copy of the meta, made new for the item's type when it has none, as Bukkit gives it. */
    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta.clone();
        }
        return type == Material.AIR ? null : ((standin.StandInServer) Bukkit.getServer()).newItemMeta(type);
    }

    /** Stores a copy of the meta. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        this.meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.setItemMeta(meta);
        return copy;
    }
}
