package io.github.apace100.apoli.power;

import java.util.function.BiFunction;

import net.minecraft.class_1309;

// Stand-in for Apoli's PowerType: how the powers of one type are made.
public class PowerType<T extends Power> {
    private final BiFunction<PowerType<T>, class_1309, T> factory;

    public PowerType(BiFunction<PowerType<T>, class_1309, T> factory) { this.factory = factory; }

    public T create(class_1309 entity) { return factory.apply(this, entity); }
}
