// Stand-in for Minecraft 1.21.1's MatrixStack (class_4587): passed through to renderers; the stand-in draws no vertices.
package net.minecraft;

public class class_4587 {}
