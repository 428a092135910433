/*
 * Creates and registers the manual item as guide_manual while the class's static fields
 * initialize. Calling the empty register() only loads the class, which triggers that
 * initialization.
 */
package io.github.talnorel.secrettome.content;

import io.github.talnorel.secrettome.SecretTomeMod;
import io.github.talnorel.secrettome.content.items.ManualItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class ModItems {

    public static ManualItem MANUAL_ITEM = register("guide_manual", new ManualItem(new class_1792.class_1793()));

    private static <T extends class_1792> T register(String name, T item) {
        return class_2378.method_10230(class_7923.field_41178, SecretTomeMod.identifier(name), item);
    }

    public static void register() {}

}
