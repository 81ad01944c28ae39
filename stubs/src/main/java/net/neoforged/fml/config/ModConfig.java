// Stand-in for FML's ModConfig.
package net.neoforged.fml.config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    public enum Type { SERVER }

    public static final List<ModConfig> CONFIGS = new ArrayList<>();

    public static void loadConfigs(Type type, Path folder) throws Exception {
        for (ModConfig config : CONFIGS) {
            if (config.type != type) continue;
            Map<String, String> entries = new HashMap<>();
            Path file = folder.resolve(config.fileName);
            // Lines are read as plain key=value pairs with untrimmed values; FML reads TOML, so
            // quoted strings and tables are not parsed here.
            for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
                int equals = line.indexOf('=');
                if (equals > 0 && !line.trim().startsWith("#")) entries.put(line.substring(0, equals).trim(), line.substring(equals + 1));
            }
            config.spec.acceptConfig(entries);
        }
    }
}
