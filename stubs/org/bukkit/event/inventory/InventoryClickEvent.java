// Stands in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final HumanEntity whoClicked;
    private final Inventory clickedInventory;
    /**
     * Fixed when the event is made; Bukkit reads the clicked slot each time getCurrentItem is
     * called.
     */
    private final ItemStack currentItem;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
    }

    public HumanEntity getWhoClicked() { return whoClicked; }

    public Inventory getClickedInventory() { return clickedInventory; }

    public ItemStack getCurrentItem() { return currentItem; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
