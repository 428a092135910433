package net.minecraft;

// Stand-in for Minecraft's World: only the side it is on.
public class class_1937 {
    public final boolean field_9236;

    public class_1937(boolean isClient) { field_9236 = isClient; }
}
