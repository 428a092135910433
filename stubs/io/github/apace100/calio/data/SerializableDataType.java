package io.github.apace100.calio.data;

import com.google.gson.JsonElement;

import java.util.function.Function;

// Stand-in for Calio's SerializableDataType: how one JSON value is read.
public record SerializableDataType<T>(Function<JsonElement, T> read) {
}
