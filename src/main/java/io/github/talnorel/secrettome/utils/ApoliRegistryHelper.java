/*
 * Static helpers that put Apoli factories into the ApoliRegistries registries through
 * class_2378.method_10230, one method per registry; actions and conditions are typed on
 * class_1297, while power factories accept any Power subtype through the wildcard.
 */
package io.github.talnorel.secrettome.utils;

import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.apoli.power.factory.condition.ConditionFactory;
import io.github.apace100.apoli.registry.ApoliRegistries;

import net.minecraft.class_1297;
import net.minecraft.class_2378;

/**
 * Registers each factory in the matching ApoliRegistries registry under the factory's own id.
 */
public class ApoliRegistryHelper {

    /**
     * A JSON action or condition finds its factory by this serializer id, so registration has to
     * happen before such JSON is read.
     */
    public static void registerEntityAction(ActionFactory<class_1297> factory) {
        class_2378.method_10230(ApoliRegistries.ENTITY_ACTION, factory.getSerializerId(), factory);
    }

    public static void registerEntityCondition(ConditionFactory<class_1297> factory) {
        class_2378.method_10230(ApoliRegistries.ENTITY_CONDITION, factory.getSerializerId(), factory);
    }

    public static void registerPowerFactory(PowerFactory<?> factory) {
        class_2378.method_10230(ApoliRegistries.POWER_FACTORY, factory.getSerializerId(), factory);
    }

}
