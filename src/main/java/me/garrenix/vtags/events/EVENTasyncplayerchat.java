/*
 * Rewrites each chat line as the player's bracketed tag, their name, an optional bracketed suffix
 * and then the message, using the tag and suffix stored under players.<uuid>.
 */
package me.garrenix.vtags.events;

import me.garrenix.vtags.miscellaneous.Utils;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EVENTasyncplayerchat implements Listener {

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e) {
        FileConfiguration config = Utils.getInstance().getConfig();
        Player p = e.getPlayer();
        String uuid = p.getUniqueId().toString();
        // The bracket pair is always added, even when the stored tag is empty; &r resets
        // formatting so the bracket's colour does not carry into the tag.
        String prefix = config.getString("brackets.opening") + "&r" + Utils.getInstance().getConfig().getString("players." + uuid + ".tag") + config.getString("brackets.closing");
        String suffix = "";
        // With brackets [ and ] and suffix Pro, the suffix part becomes " [&rPro]"; an empty
        // suffix leaves it out entirely.
        if(!config.getString("players." + uuid + ".suffix").equalsIgnoreCase("")) {
            suffix = " " + config.getString("brackets.opening") + "&r" + config.getString("players." + uuid + ".suffix") + config.getString("brackets.closing");
        }
        // The message becomes part of the format string, so '%' has to be escaped
        e.setFormat(ChatColor.translateAlternateColorCodes('&',prefix + " &f" + p.getName() + suffix + "&8: &r") + e.getMessage().replace("%", "%%"));
    }
}
