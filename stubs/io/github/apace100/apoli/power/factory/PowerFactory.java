package io.github.apace100.apoli.power.factory;

import com.google.gson.JsonObject;
import io.github.apace100.apoli.data.ApoliDataTypes;
import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;
import io.github.apace100.calio.data.SerializableData;

import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

// Stand-in for Apoli's PowerFactory: reads a power type's JSON into the type whose powers it makes.
public class PowerFactory<P extends Power> {
    private final class_2960 id;
    private final SerializableData data;
    private final Function<SerializableData.Instance, BiFunction<PowerType<P>, class_1309, P>> constructor;

    public PowerFactory(class_2960 id, SerializableData data, Function<SerializableData.Instance, BiFunction<PowerType<P>, class_1309, P>> constructor) {
        this.id = id;
        this.data = data;
        this.constructor = constructor;
    }

    public PowerFactory<P> allowCondition() {
        data.add("condition", ApoliDataTypes.ENTITY_CONDITION, null);
        return this;
    }

    public class_2960 getSerializerId() {
        return id;
    }

    public PowerType<P> read(JsonObject json) {
        SerializableData.Instance instance = data.read(json);
        BiFunction<PowerType<P>, class_1309, P> power = constructor.apply(instance);
        Predicate<class_1297> condition = instance.get("condition");
        return new PowerType<>((type, entity) -> {
            P created = power.apply(type, entity);
            if (condition != null) {
                created.addCondition(condition);
            }
            return created;
        });
    }
}
