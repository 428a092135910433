package net.minecraft;

// Stand-in for Minecraft's VertexConsumerProvider: a printing buffer for each layer asked for.
public class class_4597 {
    public class_4588 getBuffer(class_1921 layer) { return new class_4588(layer.texture()); }
}
