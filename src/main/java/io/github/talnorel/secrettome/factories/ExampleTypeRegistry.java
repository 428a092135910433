/*
 * Registers the mod's three Apoli types through ApoliRegistryHelper: the page-increment entity
 * action, the book power factory and the example entity condition. SecretTomeMod calls register()
 * once while it initializes.
 */
package io.github.talnorel.secrettome.factories;

import io.github.talnorel.secrettome.factories.action.entity.IncrementPageAction;
import io.github.talnorel.secrettome.factories.condition.entity.ExampleCondition;
import io.github.talnorel.secrettome.factories.power.BookPower;
import io.github.talnorel.secrettome.utils.ApoliRegistryHelper;

public class ExampleTypeRegistry {

    public static void register() {
        ApoliRegistryHelper.registerEntityAction(IncrementPageAction.getFactory());
        ApoliRegistryHelper.registerPowerFactory(BookPower.getFactory());
        ApoliRegistryHelper.registerEntityCondition(ExampleCondition.getFactory());
    }

}
