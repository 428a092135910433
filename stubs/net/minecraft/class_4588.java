package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

// Stand-in for Minecraft's VertexConsumer: prints each quad's texture and its corners after the matrix.
public class class_4588 {
    private final class_2960 texture;
    private final List<String> corners = new ArrayList<>();

    class_4588(class_2960 texture) { this.texture = texture; }

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f corner = matrix.transformPosition(x, y, z, new Vector3f());
        corners.add(String.format("(%.3f, %.3f, %.3f)", corner.x, corner.y, corner.z));
        return this;
    }

    /**
     * Color, texture coordinates and light are dropped here, whereas Minecraft's vertex consumers
     * record them for each vertex.
     */
    public class_4588 method_1336(int red, int green, int blue, int alpha) { return this; }

    public class_4588 method_22913(float u, float v) { return this; }

    public class_4588 method_22916(int light) { return this; }

    public void method_1344() {
        if (corners.size() == 4) {
            boolean found = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
            System.out.println("quad " + texture + (found ? " " : " missing ") + String.join(" ", corners));
            corners.clear();
        }
    }
}
