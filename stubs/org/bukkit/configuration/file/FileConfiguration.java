// Stands in for Bukkit's FileConfiguration: a configuration read and written as YAML by SnakeYAML, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration extends MemorySection {
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private FileConfiguration defaults;

    public FileConfiguration() { super(new LinkedHashMap<>()); }

    public FileConfigurationOptions options() { return options; }

    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

    @Override
    public Object get(String path) {
        Object value = super.get(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public void load(Reader reader) {
        // Malformed YAML or a top level that is not a map throws unchecked exceptions; Bukkit
        // throws InvalidConfigurationException.
        Map<String, Object> loaded = new Yaml().load(reader);
        if (loaded != null) map = loaded;
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults() && defaults != null) copy(defaults.map, map);
        file.getParentFile().mkdirs();
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(dumper).dump(map, writer);
        }
    }

    private static void copy(Map<String, Object> from, Map<String, Object> to) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object value = to.get(entry.getKey());
            if (value == null) to.put(entry.getKey(), entry.getValue());
            else if (value instanceof Map && entry.getValue() instanceof Map) copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) value);
        }
    }
}
