/*
 * Lets an in-game player recolour the prefix or suffix they already have by giving a colour-coded
 * version of the same text. The command first checks the sender, the vtags.use permission and that
 * exactly two arguments were given. It then reads the player's stored tag and suffix with colour
 * codes removed. The new text is accepted only when it matches the stored one once colours are
 * removed, ignoring case; it is then written back exactly as typed and the config is saved.
 */
package me.garrenix.vtags.commands;

import me.garrenix.vtags.miscellaneous.MessageManager;
import me.garrenix.vtags.miscellaneous.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDtagcolour implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        /** COMMAND SETUP */
        if(cmd.getName().equalsIgnoreCase("tagcolour")) {
            if(!(sender instanceof Player)) {
                MessageManager.sendMessage(sender,"&cYou must be an in-game player to use this command!");
                return true;
            }
            Player player = (Player) sender;
            if(!player.hasPermission("vtags.use")) {
                MessageManager.sendNopermissionMessage(sender,"vtags.use");
                return true;
            }
            if(args.length != 2) {
                MessageManager.sendIncorrectargsMessage(sender,"/" + label + " <prefix|suffix> <new colours>");
                return true;
            }

            String type = args[0];
            String newTag = args[1];
            // Both stored values are looked up whatever the type is, so this relies on the
            // players.<uuid> entries written at login.
            String currentTag = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&',
                    Utils.getInstance().getConfig().getString("players." + player.getUniqueId() + ".tag")));
            String currentSuffix = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&',
                    Utils.getInstance().getConfig().getString("players." + player.getUniqueId() + ".suffix")));

            /** PREFIX HANDLING */
            if(type.equalsIgnoreCase("prefix")) {
                // Only the colours may change. With a stored tag of VIP, &cVIP strips to VIP and
                // is saved as &cVIP, while &cVIPX is rejected with messages.tagInvalid and nothing
                // is written.
                if(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', args[1])).equalsIgnoreCase(currentTag)) {
                    Utils.getInstance().getConfig().set("players." + player.getUniqueId() + ".tag",newTag);
                    MessageManager.sendMessage(player, ChatColor.translateAlternateColorCodes('&',
                            Utils.getInstance().getConfig().getString("messages.tagChanged")));
                    Utils.getInstance().saveConfig();
                    return true;
                }
                else {
                    MessageManager.sendMessage(player,ChatColor.translateAlternateColorCodes('&',
                            Utils.getInstance().getConfig().getString("messages.tagInvalid")));
                    return true;
                }
            }
            /** SUFFIX HANDLING */
            else if(type.equalsIgnoreCase("suffix")) {
                // Same rule as for prefixes, checked against the stored suffix; a mismatch replies
                // with messages.suffixInvalid.
                if(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', args[1])).equalsIgnoreCase(currentSuffix)) {
                    Utils.getInstance().getConfig().set("players." + player.getUniqueId() + ".suffix",newTag);
                    MessageManager.sendMessage(player, ChatColor.translateAlternateColorCodes('&',
                            Utils.getInstance().getConfig().getString("messages.suffixChanged")));
                    Utils.getInstance().saveConfig();
                    return true;
                }
                else {
                    MessageManager.sendMessage(player,ChatColor.translateAlternateColorCodes('&',
                            Utils.getInstance().getConfig().getString("messages.suffixInvalid")));
                    return true;
                }
            }
        }
        // A first argument other than prefix or suffix ends here without any reply; returning true
        // also keeps the server from printing the command's usage.
        return true;
    }
}
