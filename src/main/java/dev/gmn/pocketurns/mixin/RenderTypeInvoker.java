/*
 * Calls the static method_24048 of class_1921 through Mixin, building a class_4687 from a name,
 * format, draw mode, buffer size and parameters.
 */
package dev.gmn.pocketurns.mixin;

import net.minecraft.class_1921;
import net.minecraft.class_293;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1921.class)
public interface RenderTypeInvoker {
    @Invoker("method_24048")
    static class_1921.class_4687 gmn$create(
            String name,
            class_293 format,
            class_293.class_5596 drawMode,
            int expectedBufferSize,
            class_1921.class_4688 multiPhaseParameters
    ) {
        // Reached only if the Mixin invoker was never applied.
        throw new AssertionError();
    }
}
