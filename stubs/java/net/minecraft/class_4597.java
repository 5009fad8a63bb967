// Stand-in for Minecraft 1.21.1's VertexConsumerProvider (class_4597): records what renderers draw, for tests to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4597 {
    /** An end portal face: its side, the layer drawn with, and where it sits (y for up/down, x or z otherwise). */
    public record Face(class_1921 layer, class_2350 side, float offset) {}

    /** A beacon beam drawn by class_822.method_3545, with the values it was called with. */
    public record Beam(class_2960 texture, float tickDelta, float heightScale, long worldTime, int yOffset,
            int maxY, int color, float innerRadius, float outerRadius) {}

    private final List<Object> drawn = new ArrayList<>();

    void draw(Object what) { drawn.add(what); }

    /** Host: everything drawn, in order. */
    public List<Object> drawn() { return List.copyOf(drawn); }

    public List<Face> faces() { return drawn.stream().filter(Face.class::isInstance).map(Face.class::cast).toList(); }

    public List<Beam> beams() { return drawn.stream().filter(Beam.class::isInstance).map(Beam.class::cast).toList(); }
}
