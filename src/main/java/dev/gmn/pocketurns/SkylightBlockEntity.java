/*
 * Skylight block entity bound to the mod's skylight type; it inherits the end-portal block entity
 * but reports only its downward face as drawable.
 */
package dev.gmn.pocketurns;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2640;
import net.minecraft.class_2680;

public final class SkylightBlockEntity extends class_2640 {
  SkylightBlockEntity(class_2338 pos, class_2680 state) {
    super(PocketUrns.SKYLIGHT_BLOCK_ENTITY, pos, state);
  }

  public boolean method_11400(class_2350 direction) {  // shouldRenderFace: only the downward face
    return direction == class_2350.field_11033;
  }
}
