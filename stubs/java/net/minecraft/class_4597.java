// Stand-in for Minecraft 1.21.1's VertexConsumerProvider (class_4597): records what renderers draw, for tests to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4597 {
	public record Face(class_1921 layer, class_2350 side, float offset) {}
	public record Beam(class_2960 texture, float tickDelta, float heightScale, long worldTime, int yOffset, int maxY, int color, float innerRadius, float outerRadius) {}
	public final List<Face> faces = new ArrayList<>();
	public final List<Beam> beams = new ArrayList<>();
}
