package net.minecraft;

// Stand-in for Minecraft's ItemStack: an item, or none for the empty stack.
public record class_1799(class_1792 item) {
    public boolean method_7960() { return item == null; }

    public boolean method_31574(class_1792 item) { return this.item == item; }
}
