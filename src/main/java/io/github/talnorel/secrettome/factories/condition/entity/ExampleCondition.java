/*
 * Entity condition registered as example_condition. It declares no data fields and holds exactly
 * when entity.method_20448() returns true for the entity being checked.
 */
package io.github.talnorel.secrettome.factories.condition.entity;

import io.github.apace100.apoli.power.factory.condition.ConditionFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.talnorel.secrettome.SecretTomeMod;

import net.minecraft.class_1297;

public class ExampleCondition {

    /**
     * data is never read, so nothing in the condition's data changes the result.
     */
    public static boolean condition(SerializableData.Instance data, class_1297 entity) {
        return entity.method_20448();
    }

    public static ConditionFactory<class_1297> getFactory() {
        return new ConditionFactory<>(SecretTomeMod.identifier("example_condition"),
                new SerializableData(),
                ExampleCondition::condition
        );
    }

}
