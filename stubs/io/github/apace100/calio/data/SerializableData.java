package io.github.apace100.calio.data;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Calio's SerializableData: named fields, each read from a JSON object or defaulted.
public class SerializableData {
    private final Map<String, Field<?>> fields = new LinkedHashMap<>();

    private record Field<T>(SerializableDataType<T> type, boolean optional, T defaultValue) {}

    public <T> SerializableData add(String name, SerializableDataType<T> type) {
        fields.put(name, new Field<>(type, false, null));
        return this;
    }

    public <T> SerializableData add(String name, SerializableDataType<T> type, T defaultValue) {
        fields.put(name, new Field<>(type, true, defaultValue));
        return this;
    }

    public Instance read(JsonObject json) {
        Instance instance = new Instance();
        fields.forEach((name, field) -> {
            if (!json.has(name) && !field.optional) {
                throw new JsonSyntaxException("JSON requires field: " + name);
            }
            instance.values.put(name, json.has(name) ? field.type.read().apply(json.get(name)) : field.defaultValue);
        });
        return instance;
    }

    public static class Instance {
        private final Map<String, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(String name) { return (T) values.get(name); }

        public int getInt(String name) { return (Integer) values.get(name); }
    }
}
