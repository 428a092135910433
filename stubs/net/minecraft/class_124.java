package net.minecraft;

// Stand-in for Minecraft's Formatting: field_1073 is underline.
public enum class_124 { field_1073 }
