/*
 * Entity action that shifts the selected page spread of the entity's book power by a configured
 * amount. It then syncs the power holder component when running on the server.
 */
package io.github.talnorel.secrettome.factories.action.entity;

import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerTypeRegistry;
import io.github.apace100.apoli.power.factory.action.ActionFactory;
import io.github.apace100.calio.data.SerializableData;
import io.github.apace100.calio.data.SerializableDataTypes;
import io.github.talnorel.secrettome.SecretTomeMod;
import io.github.talnorel.secrettome.factories.power.BookPower;

import net.minecraft.class_1297;

public class IncrementPageAction {

    /**
     * Finds the power whose type is book_book_functionality in the mod namespace. Only a BookPower
     * instance is moved, by the data's amount, which may be negative because the field is a plain
     * INT.
     */
    public static void action(SerializableData.Instance data, class_1297 entity) {
        PowerHolderComponent component = PowerHolderComponent.KEY.get(entity);
        Power power = component.getPower(PowerTypeRegistry.get(SecretTomeMod.identifier("book_book_functionality")));
        if (power instanceof BookPower bookPower) {
            bookPower.increment(data.getInt("amount"));
        }
        // Sync runs on the server, even when no BookPower was found.
        if (!entity.method_37908().field_9236) {
            component.sync();
        }
    }

    /**
     * Registered as increment_page_spread. The amount defaults to 1 when the data omits it, so by
     * default the action advances one spread.
     */
    public static ActionFactory<class_1297> getFactory() {
        return new ActionFactory<>(SecretTomeMod.identifier("increment_page_spread"),
                new SerializableData()
                        .add("amount", SerializableDataTypes.INT, 1),
                IncrementPageAction::action
        );
    }

}
