package io.github.apace100.apoli.registry;

import io.github.apace100.apoli.power.factory.PowerFactory;
import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.apoli.power.factory.condition.ConditionFactory;

import net.minecraft.class_1297;
import net.minecraft.class_2378;

// Stand-in for Apoli's registries of power factories, entity actions and entity conditions.
public class ApoliRegistries {
    public static final class_2378<PowerFactory<?>> POWER_FACTORY = new class_2378<>();
    public static final class_2378<ActionFactory<class_1297>> ENTITY_ACTION = new class_2378<>();
    public static final class_2378<ConditionFactory<class_1297>> ENTITY_CONDITION = new class_2378<>();
}
