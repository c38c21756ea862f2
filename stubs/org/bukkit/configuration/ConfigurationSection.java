// Stands in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/**
 * Declares only six of Bukkit's ConfigurationSection methods.
 */
public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    String getString(String path);

    int getInt(String path);

    List<String> getStringList(String path);

    void set(String path, Object value);

    ConfigurationSection getConfigurationSection(String path);
}
