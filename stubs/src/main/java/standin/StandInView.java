// Stand-in for an open inventory view (shared/STAND-IN.md): the menu on top, the player's inventory below.
package standin;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Reports only CRAFTING or CHEST, unlike Bukkit, which returns the top inventory's own type.
 */
class StandInView extends InventoryView {
    private final Inventory top;
    private final StandInPlayer player;

    StandInView(Inventory top, StandInPlayer player) {
        this.top = top;
        this.player = player;
    }

    @Override
    public Inventory getTopInventory() {
        return top;
    }

    @Override
    public Inventory getBottomInventory() {
        return player.getInventory();
    }

    @Override
    public HumanEntity getPlayer() {
        return player;
    }

    @Override
    public InventoryType getType() {
        return top == player.crafting ? InventoryType.CRAFTING : InventoryType.CHEST;
    }
}
