// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public abstract InventoryType getType();

    /** The item at a raw slot: the top inventory's slots come first, then the bottom's. */
    public ItemStack getItem(int slot) {
        if (slot < 0) {
            return null;
        }
        int topSize = getTopInventory().getSize();
        return slot < topSize ? getTopInventory().getItem(slot) : getBottomInventory().getItem(slot - topSize);
    }
}
