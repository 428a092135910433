package net.minecraft;

// Stand-in for Minecraft's MathHelper.
public class class_3532 {
    public static float method_15355(float value) { return (float) Math.sqrt(value); }

    /**
     * This gives the exact sine, whereas Minecraft's MathHelper looks it up in a table.
     */
    public static float method_15374(float value) { return (float) Math.sin(value); }
}
