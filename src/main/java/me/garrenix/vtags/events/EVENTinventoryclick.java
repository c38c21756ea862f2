/*
 * Turns clicks in the vTags menu into tag changes. Every click in an inventory with that name is
 * cancelled so items cannot be taken. Glass items named Clear Tag or Clear Suffix reset the stored
 * value to an empty string, and any other named item is matched against each configured tag's
 * text. A match the player has permission for stores the tag's config key as their prefix or
 * suffix, saves the config and closes the menu. The stored key is what the chat listener shows and
 * what /tagcolour compares against.
 */
package me.garrenix.vtags.events;

import me.garrenix.vtags.miscellaneous.MessageManager;
import me.garrenix.vtags.miscellaneous.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class EVENTinventoryclick implements Listener {
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        FileConfiguration config = Utils.getInstance().getConfig();
        Player p = (Player) e.getWhoClicked();
        String uuid = p.getUniqueId().toString();
        Inventory inventory = e.getClickedInventory();

        // A click outside any inventory window has no clicked inventory, so there is nothing to
        // check.
        if(inventory == null) {
            return;
        }
        // The name check ignores case, so an inventory titled vTags in any letter case is treated
        // as this menu.
        if(inventory.getName().equalsIgnoreCase("vTags")) {
            e.setCancelled(true);
            // Empty slots and items without a display name are not selectable
            if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }
            // Clearing sets an empty string, which the chat listener treats as no suffix, and saves.
            // The old value is used in the message, and the menu stays open.
            if(e.getCurrentItem().getType() == Material.GLASS &&
                    ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&',
                            e.getCurrentItem().getItemMeta().getDisplayName())).equalsIgnoreCase("Clear Tag")) {
                String oldTag = Utils.getInstance().getConfig().getString("players." + uuid + ".tag");
                config.set("players." + uuid + ".tag", "");
                Utils.getInstance().saveConfig();
                MessageManager.sendMessage(p, ChatColor.translateAlternateColorCodes('&',
                        Utils.getInstance().getConfig().getString("messages.tagRemoved").replace("%tagname%", oldTag)));
                return;
            }
            if(e.getCurrentItem().getType() == Material.GLASS &&
                    ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&',
                            e.getCurrentItem().getItemMeta().getDisplayName())).equalsIgnoreCase("Clear Suffix")) {
                String oldSuffix = Utils.getInstance().getConfig().getString("players." + uuid + ".suffix");
                config.set("players." + uuid + ".suffix", "");
                Utils.getInstance().saveConfig();
                MessageManager.sendMessage(p, ChatColor.translateAlternateColorCodes('&',
                        Utils.getInstance().getConfig().getString("messages.suffixRemoved").replace("%suffix%", oldSuffix)));
                return;
            }
            for(String key : config.getConfigurationSection("tags").getKeys(false)) {
                // The item's full display name is compared with the raw tags.<key>.tag value,
                // ignoring case, without removing colours.
                if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(config.getString("tags." + key + ".tag"))) {
                    // Without the tag's permission the key is skipped silently. If several keys
                    // share the same tag text, each permitted one is applied in turn, and the last
                    // one processed wins.
                    if(!p.hasPermission(config.getString("tags." + key + ".permission"))) {
                        continue;
                    }
                    // The continue moves on to the next key, so the prefix check below never runs
                    // for a suffix key.
                    if(config.getString("tags." + key + ".type").equalsIgnoreCase("suffix")) {
                        config.set("players." + uuid + ".suffix", key);
                        MessageManager.sendMessage(p, ChatColor.translateAlternateColorCodes('&',
                                Utils.getInstance().getConfig().getString("messages.suffixSelected").replace("%suffix%",key)));
                        p.closeInventory();
                        Utils.getInstance().saveConfig();
                        continue;
                    }
                    if(config.getString("tags." + key + ".type").equalsIgnoreCase("prefix")) {
                        config.set("players." + uuid + ".tag", key);
                        MessageManager.sendMessage(p, ChatColor.translateAlternateColorCodes('&',
                                Utils.getInstance().getConfig().getString("messages.tagSelected").replace("%tagname%",key)));
                        p.closeInventory();
                        Utils.getInstance().saveConfig();
                    }
                }
            }
        }
    }
}
