package io.github.apace100.apoli.power;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.github.apace100.apoli.registry.ApoliRegistries;
import io.github.apace100.apoli.util.IdentifierAlias;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_2960;

// Stand-in for Apoli's PowerTypeRegistry: reads each power from data/<ns>/powers/<path>.json on the classpath, once.
public class PowerTypeRegistry {
    private static final Map<class_2960, PowerType<?>> TYPES = new HashMap<>();

    public static PowerType<?> get(class_2960 id) {
        return TYPES.computeIfAbsent(id, key -> {
            String file = "/data/" + key.namespace() + "/powers/" + key.path() + ".json";
            // A missing file throws NullPointerException here; Apoli throws
            // IllegalArgumentException for an id not loaded from data packs.
            JsonObject json = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(
                    PowerTypeRegistry.class.getResourceAsStream(file), "Could not get power type from id " + key), StandardCharsets.UTF_8)).getAsJsonObject();
            return IdentifierAlias.resolve(ApoliRegistries.POWER_FACTORY, json.get("type").getAsString()).read(json);
        });
    }
}
