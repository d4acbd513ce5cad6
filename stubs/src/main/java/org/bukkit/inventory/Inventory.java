// Stand-in for the Bukkit 1.8.8 API (shared/STAND-IN.md): only the members the plugin or the stand-in server uses.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    String getName();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
