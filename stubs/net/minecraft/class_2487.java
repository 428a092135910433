package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's NbtCompound: named ints.
public class class_2487 implements class_2520 {
    /**
     * Only ints are stored here; Minecraft's compound holds any NBT element.
     */
    private final Map<String, Integer> ints = new HashMap<>();

    public void method_10569(String key, int value) { ints.put(key, value); }

    public int method_10550(String key) { return ints.getOrDefault(key, 0); }
}
