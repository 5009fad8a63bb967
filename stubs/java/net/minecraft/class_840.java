// Stand-in for Minecraft 1.21.1's EndPortalBlockEntityRenderer (class_840): records each face the entity draws, with its layer.
package net.minecraft;

public class class_840<T extends class_2640> implements class_827<T> {
	public static final class_2960 field_4406 = class_2960.method_60656("textures/environment/end_sky.png"), field_4407 = class_2960.method_60656("textures/entity/end_portal.png");
	private static final class_1921 END_PORTAL = new class_1921.class_4687("end_portal", class_1921.class_4688.method_23598()
			.method_34577(class_4668.class_5940.method_34560().method_34563(field_4406, false, false).method_34563(field_4407, false, false)));
	public class_840(class_5614.class_5615 ctx) {}
	@Override
	public void method_3591(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
		for (class_2350 side : class_2350.values())
			if (entity.method_11400(side)) vertexConsumers.faces.add(new class_4597.Face(method_34589(), side, switch (side) {
				case field_11033 -> method_35793();
				// Fixed at 0.75 here; the game reads the top face's offset from an overridable
				// method, as it does the bottom's.
				case field_11036 -> 0.75F;
				case field_11035, field_11034 -> 1;
				default -> 0;
			}));
	}
	protected float method_35793() { return 0.375F; }
	protected class_1921 method_34589() { return END_PORTAL; }
}
