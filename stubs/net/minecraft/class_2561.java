package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's Text; LANGUAGE holds the en_us.json translations the host loads.
public interface class_2561 {
    Map<String, String> LANGUAGE = new HashMap<>();

    String getString();

    static class_5250 method_43470(String literal) { return new class_5250(literal); }

    static class_5250 method_43471(String key) { return method_48321(key, key); }

    static class_5250 method_48321(String key, String fallback) { return new class_5250(LANGUAGE.getOrDefault(key, fallback)); }
}
