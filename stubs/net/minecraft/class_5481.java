package net.minecraft;

import java.util.List;

// Stand-in for Minecraft's OrderedText: one wrapped line and its formatting.
public record class_5481(String string, List<class_124> formatting) {
}
