package net.minecraft;

// Stand-in for Minecraft's HeldItemRenderer: the members the mod's Mixin shadows and the method it injects into.
public class class_759 {
    private final class_310 field_4050;
    public class_1799 field_4047 = new class_1799(null);
    public class_1799 field_4048 = new class_1799(null);

    public class_759(class_310 client) { field_4050 = client; }

    /**
     * This is a plain ratio, not the clamped curve Minecraft uses for this angle.
     */
    protected float method_3227(float pitch) { return pitch / 90.0F; }

    protected void method_3216(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm) {
        System.out.println("arm " + arm);
    }

    protected void method_3219(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress, float swingProgress, class_1306 arm) {
        System.out.println("arm " + arm);
    }

    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        if (!item.method_7960()) {
            item.method_31574(null); // the game's first isOf test, for its own special items
            System.out.println("item in " + hand);
        }
        matrices.method_22909();
    }

    public void method_3233(float tickDelta, class_4587 matrices, class_4597 vertexConsumers, class_746 player, int light) {
        // Pitch, swing and equip progress are always 0 here, whereas Minecraft works them out from
        // the player and the tick delta.
        method_3228(player, tickDelta, 0.0F, class_1268.field_5808, 0.0F, field_4047, 0.0F, matrices, vertexConsumers, light);
        method_3228(player, tickDelta, 0.0F, class_1268.field_5810, 0.0F, field_4048, 0.0F, matrices, vertexConsumers, light);
    }
}
