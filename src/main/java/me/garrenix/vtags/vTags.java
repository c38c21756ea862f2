/*
 * Starts the plugin. It disables another plugin registered under a fixed name if one is present,
 * writes the bundled default config values into the config file, and then wires up the /tags and
 * /tagcolour executors and the chat, inventory-click and login listeners. These classes share the
 * config through Utils.getInstance(), so the config is prepared before they are registered.
 */
package me.garrenix.vtags;

import me.garrenix.vtags.commands.CMDtagcolour;
import me.garrenix.vtags.commands.CMDtags;
import me.garrenix.vtags.events.EVENTasyncplayerchat;
import me.garrenix.vtags.events.EVENTinventoryclick;
import me.garrenix.vtags.events.EVENTplayerlogin;
import me.garrenix.vtags.miscellaneous.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class vTags extends JavaPlugin {
    /**
     *
     * Called when the plugin is enabled.
     *
     */
    @Override
    public void onEnable() {
        if(Bukkit.getPluginManager().getPlugin("CustomisableTags") != null || Bukkit.getPluginManager().isPluginEnabled("CustomisableTags")) {
            Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin("CustomisableTags"));
        }
        PluginDescriptionFile pdfFile = Utils.getDescription();
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW +"[" + pdfFile.getName() +"] Please keep checking the DevBukkit page for this plugin as 1.8.8 does not support automatic updating!");
        // copyDefaults adds missing keys from the bundled defaults without overwriting existing
        // ones, saveConfig writes them to the file, and reloadConfig reads that file back.
        getConfig().options().copyDefaults(true);
        saveConfig();
        reloadConfig();
        // getCommand returns null for a command not declared in the plugin description, so both
        // names must be listed there.
        getCommand("tags").setExecutor(new CMDtags());
        getCommand("tagcolour").setExecutor(new CMDtagcolour());
        Bukkit.getServer().getPluginManager().registerEvents(new EVENTasyncplayerchat(),this);
        Bukkit.getServer().getPluginManager().registerEvents(new EVENTinventoryclick(),this);
        Bukkit.getServer().getPluginManager().registerEvents(new EVENTplayerlogin(),this);
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[" + pdfFile.getName() + "] " + pdfFile.getName() + " v" + pdfFile.getVersion() + " has been enabled!");
    }

    /**
     *
     * Called when the plugin is disabled.
     *
     */
    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[" + Utils.getDescription().getName() + "] " + Utils.getDescription().getName() + " v" + Utils.getDescription().getVersion() + " has been disabled!");
    }
}
