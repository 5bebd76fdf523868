// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;

/**
 * Draws a chest, or one half of a double chest, with the material that getMaterial picks. The
 * stand-in draws no model: it only asks the buffers for that material's texture.
 */
public class ChestRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {

    public ChestRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // Read even without a level; the host then draws a single chest.
        ChestType chestType = blockEntity.getBlockState().getValue(ChestBlock.TYPE);
        bufferSource.getBuffer(RenderType.entityCutout(getMaterial(blockEntity, chestType).texture()));
    }

    /**
     * NeoForge: the hook a subclass overrides to draw its own chests; the host's plain chest here.
     */
    protected Material getMaterial(T blockEntity, ChestType chestType) {
        return new Material(Sheets.CHEST_SHEET, ResourceLocation.withDefaultNamespace("entity/chest/normal"));
    }
}
