// Stands in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Declares only five of Bukkit's ItemMeta methods.
 */
public interface ItemMeta {
    boolean hasDisplayName();

    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);
}
