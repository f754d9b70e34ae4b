// Stand-in for Minecraft's Language: the en_us.json texts of the mods loaded (those a META-INF/mods.toml names).
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Language {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static Map<String, String> texts;

    private Language() {}

    /**
     * Only en_us.json is read, and only for the mod ids that a mods.toml names, so a vanilla key
     * such as an entity's name comes back as the key itself here, unlike Minecraft, which loads
     * its own and the chosen language's texts.
     */
    public static synchronized String get(String key) {
        if (texts == null) {
            texts = new HashMap<>();
            ClassLoader loader = Language.class.getClassLoader();
            try {
                for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                    Matcher mod;
                    try (InputStream in = toml.openStream()) {
                        mod = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                    while (mod.find()) {
                        try (InputStream in = loader.getResourceAsStream("assets/" + mod.group(1) + "/lang/en_us.json")) {
                            if (in != null) {
                                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                                    .entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return texts.getOrDefault(key, key);
    }
}
