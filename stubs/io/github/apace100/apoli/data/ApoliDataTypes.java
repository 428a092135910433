package io.github.apace100.apoli.data;

import io.github.apace100.apoli.registry.ApoliRegistries;
import io.github.apace100.apoli.util.IdentifierAlias;
import io.github.apace100.calio.data.SerializableDataType;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_1297;

// Stand-in for Apoli's data types that read an entity action or condition through the factory its "type" names.
public class ApoliDataTypes {
    public static final SerializableDataType<Consumer<class_1297>> ENTITY_ACTION = new SerializableDataType<>(json ->
            IdentifierAlias.resolve(ApoliRegistries.ENTITY_ACTION, json.getAsJsonObject().get("type").getAsString()).read(json.getAsJsonObject()));
    public static final SerializableDataType<Predicate<class_1297>> ENTITY_CONDITION = new SerializableDataType<>(json ->
            IdentifierAlias.resolve(ApoliRegistries.ENTITY_CONDITION, json.getAsJsonObject().get("type").getAsString()).read(json.getAsJsonObject()));
}
