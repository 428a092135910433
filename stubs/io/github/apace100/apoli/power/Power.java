package io.github.apace100.apoli.power;

import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_2520;

// Stand-in for Apoli's Power: its holder and the conditions that make it active.
public class Power {
    protected final class_1309 entity;
    private Predicate<class_1297> conditions = entity -> true;

    /**
     * The type argument is dropped in this stub, while Apoli's Power keeps it and returns it from
     * getType.
     */
    public Power(PowerType<?> type, class_1309 entity) { this.entity = entity; }

    public void addCondition(Predicate<class_1297> condition) { conditions = conditions.and(condition); }

    public boolean isActive() { return conditions.test(entity); }

    public class_2520 toTag() { return new class_2487(); }

    public void fromTag(class_2520 tag) {}
}
