package io.github.apace100.apoli.power.factory.condition;

import com.google.gson.JsonObject;
import io.github.apace100.calio.data.SerializableData;

import java.util.function.BiFunction;
import java.util.function.Predicate;

import net.minecraft.class_2960;

// Stand-in for Apoli's ConditionFactory: an id, its data and the test it runs.
public record ConditionFactory<T>(class_2960 getSerializerId, SerializableData data, BiFunction<SerializableData.Instance, T, Boolean> condition) {
    public Predicate<T> read(JsonObject json) {
        SerializableData.Instance instance = data.read(json);
        return target -> condition.apply(instance, target);
    }
}
