// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Runs the renderer made for each block entity's type.
 */
public class BlockEntityRenderDispatcher {
    private Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Map.of();

    /**
     * Makes the renderers from the registered providers, as the host does when its resources load.
     */
    public void onResourceManagerReload() {
        renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());
    }

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        return (BlockEntityRenderer<E>) renderers.get(blockEntity.getType());
    }

    /**
     * Draws a block entity as an item; one with no renderer draws nothing.
     */
    public <E extends BlockEntity> void renderItem(E blockEntity, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockEntityRenderer<E> renderer = getRenderer(blockEntity);
        if (renderer != null)
            renderer.render(blockEntity, 0.0F, poseStack, bufferSource, packedLight, packedOverlay);
    }
}
