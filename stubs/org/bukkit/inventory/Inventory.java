// Stands in for Bukkit's Inventory.
package org.bukkit.inventory;

public interface Inventory {
    String getName();

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
