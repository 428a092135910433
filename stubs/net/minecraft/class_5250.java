package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's MutableText: a string and its formatting.
public class class_5250 implements class_2561 {
    private final String string;
    final List<class_124> formatting = new ArrayList<>();

    class_5250(String string) { this.string = string; }

    /**
     * Minecraft folds formatting into the Style; this stub only lists it.
     */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public String getString() { return string; }
}
