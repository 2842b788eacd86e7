// Server API stand-in.
package org.bukkit.configuration;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> defaults;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final File file;
    private boolean copyDefaults;

    public FileConfiguration(InputStream defaults, File file) throws IOException {
        this.defaults = new Yaml().load(defaults);
        this.file = file;
        if (file.exists()) {
            values.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file.toPath()))));
        }
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
    }

    public int getInt(String path) {
        // A key missing from both the file and the defaults throws NullPointerException here,
        // where Bukkit returns 0.
        return ((Number) values.getOrDefault(path, defaults.get(path))).intValue();
    }

    public void save() throws IOException {
        Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : values);
        saved.putAll(values);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml().dumpAsMap(saved).getBytes());
    }
}
