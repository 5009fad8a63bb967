// Stand-in for Minecraft 1.21.1's EndPortalBlockEntityRenderer (class_840): records each face the entity draws, with its layer.
package net.minecraft;

public class class_840<T extends class_2640> implements class_827<T> {
    public static final class_2960 field_4406 = class_2960.method_60656("textures/environment/end_sky.png"); // SKY_TEXTURE
    public static final class_2960 field_4407 = class_2960.method_60656("textures/entity/end_portal.png"); // PORTAL_TEXTURE

    public class_840(class_5614.class_5615 ctx) {}

    @Override
    public void method_3591(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        class_1921 layer = method_34589();
        for (class_2350 side : class_2350.values()) {
            if (!entity.method_11400(side)) continue;
            float offset = switch (side) {
                case field_11033 -> method_35793();
                case field_11036 -> 0.75F; // the top face's y
                case field_11035, field_11034 -> 1.0F;
                default -> 0.0F;
            };
            vertexConsumers.draw(new class_4597.Face(layer, side, offset));
        }
    }

    /** getBottomYOffset. */
    protected float method_35793() { return 0.375F; }

    /** getLayer. */
    protected class_1921 method_34589() { return class_1921.getEndPortal(); }
}
