package io.github.apace100.apoli.power.factory.action;

import com.google.gson.JsonObject;
import io.github.apace100.calio.data.SerializableData;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.class_2960;

// Stand-in for Apoli's ActionFactory: an id, its data and the effect it runs.
public record ActionFactory<T>(class_2960 getSerializerId, SerializableData data, BiConsumer<SerializableData.Instance, T> effect) {
    public Consumer<T> read(JsonObject json) {
        SerializableData.Instance instance = data.read(json);
        return target -> effect.accept(instance, target);
    }
}
