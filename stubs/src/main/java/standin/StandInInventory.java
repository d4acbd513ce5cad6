// Stand-in for the server's inventories (shared/STAND-IN.md): menus with a title, and a player's
// 36 slots with the hotbar in 0-8 and the held slot. An empty slot is null.
package standin;

import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInInventory implements PlayerInventory {
    private final InventoryHolder holder;
    private final String title;
    final ItemStack[] items;
    private int held;

    StandInInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    @Override
    public ItemStack getItemInHand() {
        return items[held];
    }

    @Override
    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        held = slot;
    }
}
