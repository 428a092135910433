/*
 * Subclass of class_1792 that adds nothing; the constructor passes settings straight to super.
 */
package io.github.talnorel.secrettome.content.items;

import net.minecraft.class_1792;

public class ManualItem extends class_1792 {
    public ManualItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
