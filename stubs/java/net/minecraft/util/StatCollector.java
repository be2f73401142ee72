// Stand-in for Minecraft's StatCollector: the en_US.lang of each loaded mod.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatCollector {

    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /**
     * Only en_US.lang is read, unlike Minecraft, which also loads the language picked in its
     * settings; a domain without that file adds nothing.
     */
    public static void load(String domain) {
        InputStream in = StatCollector.class.getClassLoader().getResourceAsStream("assets/" + domain + "/lang/en_US.lang");
        if (in == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.startsWith("#")) {
                    TRANSLATIONS.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String func_74838_a(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
