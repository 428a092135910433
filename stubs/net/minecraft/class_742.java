package net.minecraft;

// Stand-in for Minecraft's AbstractClientPlayerEntity.
public class class_742 extends class_1309 {
    public class_742(class_1937 world) { super(world); }
}
