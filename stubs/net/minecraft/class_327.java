package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

// Stand-in for Minecraft's TextRenderer: every glyph is 6 units wide, and each line drawn is printed.
public class class_327 {
    public List<class_5481> method_1728(class_5250 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            if (!line.isEmpty() && (line.length() + 1 + word.length()) * 6 > width) {
                lines.add(new class_5481(line, text.formatting));
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        lines.add(new class_5481(line, text.formatting));
        return lines;
    }

    /**
     * Nothing is drawn, and the color, shadow, matrix, layer and light arguments are ignored,
     * unlike Minecraft's text renderer.
     */
    public int method_22942(class_5481 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        System.out.println("text \"" + text.string() + "\" " + text.formatting() + " at " + x + ", " + y);
        return (int) x + text.string().length() * 6;
    }

    public enum class_6415 { field_33993 }
}
