// Stand-in for Minecraft 1.21.1's BeaconBlockEntityRenderer (class_822): only renderBeam, recorded with its values.
package net.minecraft;

public class class_822 {
	public static final class_2960 field_4338 = class_2960.method_60656("textures/entity/beacon_beam.png");
	public static void method_3545(class_4587 matrices, class_4597 vertexConsumers, class_2960 textureId, float tickDelta,
			float heightScale, long worldTime, int yOffset, int maxY, int color, float innerRadius, float outerRadius) {
		vertexConsumers.beams.add(new class_4597.Beam(textureId, tickDelta, heightScale, worldTime, yOffset, maxY, color, innerRadius, outerRadius));
	}
}
