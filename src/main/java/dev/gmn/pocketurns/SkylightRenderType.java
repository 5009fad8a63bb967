/*
 * Builds a render type that draws position-only quads with the supplied shader and two textures,
 * sky first and then portal. The private constructor only lets the class extend RenderType, so it
 * can call the protected create method and reach the state shard types.
 */
package dev.gmn.pocketurns;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.Supplier;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

// Subclass only to reach RenderType's protected factory and state shards.
final class SkylightRenderType extends RenderType {
    private SkylightRenderType() {
        super("pocket_skylight_factory", DefaultVertexFormat.POSITION,
                VertexFormat.Mode.QUADS, 1536, false, false, () -> {}, () -> {});
    }

    static RenderType createPortal(Supplier<ShaderInstance> shader, ResourceLocation sky,
            ResourceLocation portal) {
        // Both textures are added with blur and mipmapping off. The false passed to
        // createCompositeState means no outline state.
        return create("pocket_urns_skylight", DefaultVertexFormat.POSITION,
                VertexFormat.Mode.QUADS, 1536,
                RenderType.CompositeState.builder()
                        .setShaderState(new RenderStateShard.ShaderStateShard(shader))
                        .setTextureState(RenderStateShard.MultiTextureStateShard.builder()
                                .add(sky, false, false).add(portal, false, false).build())
                        .createCompositeState(false));
    }
}
