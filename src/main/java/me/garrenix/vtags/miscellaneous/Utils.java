package me.garrenix.vtags.miscellaneous;

import java.util.List;

import me.garrenix.vtags.vTags;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Shared helpers for the plugin's commands and listeners.
 */
public class Utils {
    /**
     * The running vTags plugin, looked up by its plugin.yml name.
     */
    public static vTags getInstance() {
        return (vTags) Bukkit.getPluginManager().getPlugin("vTags");
    }

    public static PluginDescriptionFile getDescription() {
        return getInstance().getDescription();
    }

    /**
     * Puts an item of the material into the slot, with the display name as given and the lore.
     */
    public static void createDisplay(Material material, Inventory inventory, int slot, String name, List<String> lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        inventory.setItem(slot, item);
    }
}
