/*
 * Handles /tags. With no arguments it opens a 54-slot chest menu titled vTags that shows the
 * configured tags and two glass buttons for clearing, and the inventory click listener acts on
 * clicks in that menu by matching its title and item names. With help it lists the commands, and
 * with reload it re-reads the config after a separate vtags.reload check. The vtags.use permission
 * is checked first, so it gates the help and reload forms too.
 */
package me.garrenix.vtags.commands;

import java.util.ArrayList;

import me.garrenix.vtags.miscellaneous.MessageManager;
import me.garrenix.vtags.miscellaneous.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMDtags implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        /** TAGS COMMAND SETUP */
        if(cmd.getName().equalsIgnoreCase("tags")) {
            if(!sender.hasPermission("vtags.use")){
                MessageManager.sendNopermissionMessage(sender,"vtags.use");
                return true;
            }
            if(args.length == 0) {
                if(!(sender instanceof Player)) {
                    MessageManager.sendMessage(sender,"&cYou have to be an in-game player to use this command!");
                    return true;
                }
                Player player = (Player) sender;
                // The title vTags is what the click listener matches, so changing it here stops
                // selection from working.
                Inventory tagInventory = Bukkit.createInventory(player,54,"vTags");
                ConfigurationSection tags = Utils.getInstance().getConfig().getConfigurationSection("tags");

                for (String key : tags.getKeys(false)) {
                    for (int i = 0; i < tags.getKeys(false).size(); i++) {
                        // The display item is looked up by a numeric material id taken from
                        // tags.<key>.displayItem.
                        Material mat = Material.getMaterial(Utils.getInstance().getConfig().getInt("tags." + key + ".displayItem"));
                        ArrayList<String> lore = new ArrayList<>();
                        // The first lore line shows whether the viewer holds the tag's own
                        // permission; the click listener checks the same permission before
                        // applying a selection.
                        if(player.hasPermission(Utils.getInstance().getConfig().getString("tags." + key + ".permission"))) {
                            lore.add(ChatColor.translateAlternateColorCodes('&',Utils.getInstance().getConfig().getString("messages.unlocked")));
                        }
                        else {
                            lore.add(ChatColor.translateAlternateColorCodes('&',Utils.getInstance().getConfig().getString("messages.locked")));
                        }
                        // The type line is added only for prefix or suffix; any other type gets no
                        // type line here and is also never applied by the click listener.
                        if(Utils.getInstance().getConfig().getString("tags." + key + ".type").equalsIgnoreCase("prefix")) {
                            lore.add(ChatColor.translateAlternateColorCodes('&',"&aPREFIX"));
                        } else if(Utils.getInstance().getConfig().getString("tags." + key + ".type").equalsIgnoreCase("suffix")) {
                            lore.add(ChatColor.translateAlternateColorCodes('&',"&aSUFFIX"));
                        }
                        for(int x = 0; x < Utils.getInstance().getConfig().getStringList("tags." + key + ".lore").size(); x++) {
                            lore.add(ChatColor.translateAlternateColorCodes('&',Utils.getInstance().getConfig().getStringList("tags." + key + ".lore").get(x)));
                        }
                        // Slots in the config count from 1, so slot 1 fills index 0 and slot 54
                        // would fill index 53.
                        Utils.createDisplay(mat,tagInventory,Utils.getInstance().getConfig().getInt("tags." + key + ".slot") - 1, Utils.getInstance().getConfig().getString("tags." + key + ".tag"),lore);
                    }
                }

                ItemStack clearTagGlass = new ItemStack(Material.GLASS);
                ItemMeta clearTagMeta = clearTagGlass.getItemMeta();
                clearTagMeta.setDisplayName(ChatColor.DARK_RED + "Clear Tag");
                clearTagGlass.setItemMeta(clearTagMeta);
                ItemStack clearSuffixGlass = new ItemStack(Material.GLASS);
                ItemMeta clearSuffixMeta = clearSuffixGlass.getItemMeta();
                clearSuffixMeta.setDisplayName(ChatColor.DARK_RED + "Clear Suffix");
                clearSuffixGlass.setItemMeta(clearSuffixMeta);

                // The clear buttons take the last two indexes of the 54-slot menu and are placed
                // after the tags, so a tag configured for slot 53 or 54 is replaced by a button.
                tagInventory.setItem(52,clearTagGlass);
                tagInventory.setItem(53,clearSuffixGlass);
                player.openInventory(tagInventory);
            }
            // A single argument that is neither help nor reload gets no reply.
            if(args.length == 1) {
                if(args[0].equalsIgnoreCase("help")) {
                    MessageManager.sendMessage(sender,"&bAvailable Commands:");
                    MessageManager.sendMessage(sender,"&atags&8: &6Opens the vTags GUI");
                    MessageManager.sendMessage(sender,"&atags help&8: &6Shows this help dialog.");
                    MessageManager.sendMessage(sender,"&atags reload&8: &6Reloads the plugin's configuration.");
                    MessageManager.sendMessage(sender,"&atagcolour&8: &6Changes your tag colour.");
                } else if(args[0].equalsIgnoreCase("reload")) {
                    if (!sender.hasPermission("vtags.reload")) {
                        MessageManager.sendNopermissionMessage(sender,"vtags.reload");
                        return true;
                    } else {
                        Utils.getInstance().reloadConfig();
                        // The reloaded message is read after the reload, so its text comes from
                        // the newly read config.
                        MessageManager.sendMessage(sender,ChatColor.translateAlternateColorCodes('&',Utils.getInstance().getConfig().getString("messages.reloaded")));
                    }
                }
            } else if(args.length > 1) {
                // More than one argument only prints the usage; the menu-opening branch above
                // needs exactly none.
                MessageManager.sendIncorrectargsMessage(sender, "/" + label + " [help|reload]");
                return true;
            }
        }
        return true;
    }
}
