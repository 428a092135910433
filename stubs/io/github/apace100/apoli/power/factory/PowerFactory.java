package io.github.apace100.apoli.power.factory;

import com.google.gson.JsonObject;
import io.github.apace100.apoli.data.ApoliDataTypes;
import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.calio.data.SerializableData;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

// Stand-in for Apoli's PowerFactory: reads a power type's JSON into the type whose powers it makes.
public record PowerFactory<P extends Power>(class_2960 getSerializerId, SerializableData data,
                                            Function<SerializableData.Instance, BiFunction<PowerType<P>, class_1309, P>> constructor) {
    public PowerFactory<P> allowCondition() {
        data.add("condition", ApoliDataTypes.ENTITY_CONDITION, null);
        return this;
    }

    public PowerType<P> read(JsonObject json) {
        SerializableData.Instance instance = data.read(json);
        return new PowerType<>(constructor.apply(instance), instance.get("condition"));
    }
}
