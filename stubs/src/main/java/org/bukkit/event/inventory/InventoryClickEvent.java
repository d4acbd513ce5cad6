// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final int rawSlot;
    private boolean cancel;

    public InventoryClickEvent(InventoryView view, SlotType type, int slot, ClickType click, InventoryAction action) {
        super(view);
        this.rawSlot = slot;
    }

    public HumanEntity getWhoClicked() {
        return getView().getPlayer();
    }

    /** The inventory the raw slot lies in: the top one below its size, else the bottom one. */
    public Inventory getClickedInventory() {
        if (rawSlot < 0) {
            return null;
        }
        Inventory top = getView().getTopInventory();
        return rawSlot < top.getSize() ? top : getView().getBottomInventory();
    }

    public ItemStack getCurrentItem() {
        return getView().getItem(rawSlot);
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean toCancel) {
        cancel = toCancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
