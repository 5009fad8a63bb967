/*
 * Draws the skylight as an end-portal-style surface through a custom core shader and, when the
 * skylight sits on its room's centre column, adds a beacon beam hanging down from it.
 * registerShader must have run and the shader must have loaded before the PORTAL render type is
 * drawn, because that render type reads the static shader field through a supplier each time it is
 * used.
 */
package dev.gmn.pocketurns;

import dev.gmn.pocketurns.mixin.RenderTypeInvoker;

import net.fabricmc.fabric.api.client.rendering.v1.CoreShaderRegistrationCallback;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4668;
import net.minecraft.class_5614;
import net.minecraft.class_5944;
import net.minecraft.class_822;
import net.minecraft.class_840;

// End portal renderer with its own shader, plus a beam down the room's centre column.
final class SkylightRenderer extends class_840<SkylightBlockEntity> {
  /**
   * Filled in by the registration callback; stays null until the shader loads.
   */
  private static class_5944 shader;

  /**
   * Portal render type with a buffer size of 1536, using two of the parent renderer's textures,
   * each without blur or mipmaps.
   */
  private static final class_1921 PORTAL = RenderTypeInvoker.gmn$create(
      "pocket_urns_skylight",
      class_290.field_1592,
      class_293.class_5596.field_27382,
      1536,
      class_1921.class_4688.method_23598()
          .method_34578(new class_4668.class_5942(() -> shader))
          .method_34577(class_4668.class_5940.method_34560()
              .method_34563(field_4406, false, false)
              .method_34563(field_4407, false, false)
              .method_34562())
          .method_23617(false));

  SkylightRenderer(class_5614.class_5615 context) {
    super(context);
  }

  static void registerShader() {
    CoreShaderRegistrationCallback.EVENT.register(context -> context.register(
        class_2960.method_60655(PocketUrns.MOD_ID, "pocket_skylight"),
        class_290.field_1592,
        loaded -> shader = loaded));
  }

  protected class_1921 method_34589() {  // renderType
    return PORTAL;
  }

  protected float method_35793() {
    return 0;
  }

  @Override
  public void method_3591(
      SkylightBlockEntity blockEntity,  // render
      float partialTicks,
      class_4587 poseStack,
      class_4597 source,
      int light,
      int overlay) {
    super.method_3591(blockEntity, partialTicks, poseStack, source, light, overlay);
    class_1937 level = blockEntity.method_10997();
    class_2338 pos = blockEntity.method_11016();
    int room = PocketRooms.roomAt(pos);
    // roomAt returns a negative number for positions outside any room.
    if (level == null || room < 0) return;
    class_2338 center = PocketRooms.center(room);
    // Only a skylight on the room's centre column draws the beam.
    if (pos.method_10263() != center.method_10263() || pos.method_10260() != center.method_10260()) return;
    // Example: a skylight at y 70 with a beam bottom of 40.5 gives floor(29.5) = 29 blocks.
    int length = class_3532.method_15357(pos.method_10264() - Beam.bottom(level, pos, center.method_10264()));
    if (length <= 0) return;
    // The beam starts length blocks below the skylight and rises length blocks, ending at the
    // skylight; 0.3 and 0.45 are the inner and glow radii.
    class_822.method_3545(
        poseStack,
        source,
        class_822.field_4338,
        partialTicks,
        1,
        level.method_8510(),
        -length,
        length,
        -2705153,
        0.3F,
        0.45F);
  }

  @Override
  public boolean method_3563(SkylightBlockEntity blockEntity) {  // shouldRenderOffScreen
    // The beam reaches far below the block, so it is still drawn when the block itself is
    // off-screen.
    return true;
  }

  public int method_33893() {  // getViewDistance
    return 128;
  }
}
