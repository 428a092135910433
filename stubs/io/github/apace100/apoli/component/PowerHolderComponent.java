package io.github.apace100.apoli.component;

import io.github.apace100.apoli.power.Power;
import io.github.apace100.apoli.power.PowerType;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

// Stand-in for Apoli's PowerHolderComponent; sync() is the host's network to the entity's client copy.
public class PowerHolderComponent {
    public static final Map<class_1297, PowerHolderComponent> KEY = new HashMap<>() {
        @Override
        public PowerHolderComponent get(Object entity) {
            return computeIfAbsent((class_1297) entity, PowerHolderComponent::new);
        }
    };
    public static final Map<class_1297, class_1297> CLIENT_COPIES = new HashMap<>();

    private final class_1297 entity;
    private final Map<PowerType<?>, Power> powers = new HashMap<>();

    private PowerHolderComponent(class_1297 entity) {
        this.entity = entity;
    }

    public Power getPower(PowerType<?> type) {
        return powers.get(type);
    }

    public void addPower(PowerType<?> type) {
        powers.computeIfAbsent(type, key -> key.create((class_1309) entity));
    }

    /**
     * Without a CLIENT_COPIES entry this stub's sync does nothing; Apoli's sync sends the
     * component to clients through Cardinal Components.
     */
    public void sync() {
        if (CLIENT_COPIES.containsKey(entity)) {
            PowerHolderComponent client = KEY.get(CLIENT_COPIES.get(entity));
            powers.forEach((type, power) -> {
                client.addPower(type);
                client.getPower(type).fromTag(power.toTag());
            });
        }
    }
}
