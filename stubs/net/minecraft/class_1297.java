package net.minecraft;

// Stand-in for Minecraft's Entity: its world and its crawling and invisible states.
public class class_1297 {
    private final class_1937 world;
    public boolean crawling, invisible;

    public class_1297(class_1937 world) { this.world = world; }

    public class_1937 method_37908() { return world; }

    public boolean method_20448() { return crawling; }

    public boolean method_5767() { return invisible; }
}
