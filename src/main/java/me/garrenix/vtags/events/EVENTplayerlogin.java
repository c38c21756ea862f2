/*
 * Makes sure each joining player has an entry under players.<uuid>. When the lookup returns null,
 * tag and suffix start as empty strings. The current player name is recorded on every login before
 * the config is saved.
 */
package me.garrenix.vtags.events;

import me.garrenix.vtags.miscellaneous.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class EVENTplayerlogin implements Listener {
    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent e) {
        if(Utils.getInstance().getConfig().getString("players."+e.getPlayer().getUniqueId()) == null) {
            Utils.getInstance().getConfig().set("players." + e.getPlayer().getUniqueId() + ".tag", "");
            Utils.getInstance().getConfig().set("players." + e.getPlayer().getUniqueId() + ".suffix", "");
        }

        Utils.getInstance().getConfig().set("players." + e.getPlayer().getUniqueId() + ".name", e.getPlayer().getName());

        Utils.getInstance().saveConfig();
    }
}
