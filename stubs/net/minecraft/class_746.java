package net.minecraft;

// Stand-in for Minecraft's ClientPlayerEntity.
public class class_746 extends class_742 {
    public class_746(class_1937 world) { super(world); }
}
