// Stands in for Bukkit's ItemStack: a material with an optional display name and lore.
package org.bukkit.inventory;

import java.util.List;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }

    public boolean hasItemMeta() { return meta != null; }

    /**
     * Returns the stored meta itself; Bukkit gives a copy, so changes need setItemMeta.
     */
    public ItemMeta getItemMeta() { return meta != null ? meta : new Meta(); }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    private static class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;

        public boolean hasDisplayName() { return displayName != null; }

        public String getDisplayName() { return displayName; }

        public void setDisplayName(String name) { displayName = name; }

        public List<String> getLore() { return lore; }

        public void setLore(List<String> lore) { this.lore = lore; }
    }
}
