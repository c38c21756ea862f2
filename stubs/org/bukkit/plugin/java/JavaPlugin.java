// Stands in for Bukkit's JavaPlugin: a plug-in's description, data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    public final void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {}

    public void onDisable() {}

    public PluginDescriptionFile getDescription() { return description; }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration();
        FileConfiguration defaults = new FileConfiguration();
        try (InputStream jar = getClass().getResourceAsStream("/config.yml")) {
            if (configFile.exists()) {
                try (Reader reader = Files.newBufferedReader(configFile.toPath())) {
                    config.load(reader);
                }
            }
            if (jar != null) defaults.load(new InputStreamReader(jar, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Bukkit logs a failed read and carries on; this throws UncheckedIOException.
            throw new UncheckedIOException(e);
        }
        config.setDefaults(defaults);
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            // Bukkit logs a failed save; this throws.
            throw new UncheckedIOException(e);
        }
    }

    public PluginCommand getCommand(String name) {
        // Matches the exact name only; Bukkit lowercases it and also accepts aliases.
        return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, PluginCommand::new) : null;
    }
}
