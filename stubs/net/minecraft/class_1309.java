package net.minecraft;

// Stand-in for Minecraft's LivingEntity, right-handed.
public class class_1309 extends class_1297 {
    public class_1309(class_1937 world) { super(world); }

    public class_1306 method_6068() { return class_1306.field_6183; }
}
