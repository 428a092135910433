package io.github.apace100.calio.data;

import com.google.gson.JsonElement;

import java.util.List;

// Stand-in for Calio's SerializableDataTypes: the int types the mod reads.
public class SerializableDataTypes {
    public static final SerializableDataType<Integer> INT = new SerializableDataType<>(JsonElement::getAsInt);
    public static final SerializableDataType<List<Integer>> INTS = new SerializableDataType<>(
            json -> json.getAsJsonArray().asList().stream().map(JsonElement::getAsInt).toList());
}
