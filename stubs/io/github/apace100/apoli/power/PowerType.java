package io.github.apace100.apoli.power;

import java.util.function.BiFunction;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

// Stand-in for Apoli's PowerType: how the powers of one type are made, and the condition they get, if any.
public class PowerType<T extends Power> {
    private final BiFunction<PowerType<T>, class_1309, T> factory;
    private final Predicate<class_1297> condition;

    public PowerType(BiFunction<PowerType<T>, class_1309, T> factory, Predicate<class_1297> condition) {
        this.factory = factory;
        this.condition = condition;
    }

    public T create(class_1309 entity) {
        T power = factory.apply(this, entity);
        if (condition != null) {
            power.addCondition(condition);
        }
        return power;
    }
}
