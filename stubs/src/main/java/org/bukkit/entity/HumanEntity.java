// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity, InventoryHolder {
    String getName();

    @Override
    PlayerInventory getInventory();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();

    ItemStack getItemInHand();

    GameMode getGameMode();

    void setGameMode(GameMode mode);
}
