/*
 * Draws fancy chest items by rendering a block entity kept for each chest type. The map is built
 * once, in a static initializer, from FancyChestInit.chestArray, so that array must be filled
 * before this class loads. Item rendering then maps the stack's block to its chest type, looks up
 * the matching entity and hands it to the block entity render dispatcher.
 */
package com.github.pelmetec.wooden_chests.client;

import com.github.pelmetec.wooden_chests.block.FancyChestBlock;
import com.github.pelmetec.wooden_chests.blockentity.FancyChestBlockEntity;
import com.github.pelmetec.wooden_chests.init.FancyChestInit;
import com.github.pelmetec.wooden_chests.util.EnumFancyChest;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FancyChestItemRenderer extends BlockEntityWithoutLevelRenderer {

    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = Minecraft.m_91087_().m_167982_();
    /**
     * Static, so addChest on any instance changes what every instance, including INSTANCE, draws;
     * keys are chest types.
     */
    private static Map<EnumFancyChest, BlockEntity> blockEntityMap = new HashMap<>();

    /**
     * Built before the static block below runs, which works only because the constructor never
     * touches blockEntityMap.
     */
    public static final FancyChestItemRenderer INSTANCE = new FancyChestItemRenderer();

    static {
        // Reads chestArray at the type's ordinal; a slot that initChests has not filled is null
        // and makes the m_49966_ call throw, failing class initialization.
        for (EnumFancyChest type : EnumFancyChest.values()) {
            // One block entity per chest type, used only for item rendering
            blockEntityMap.put(type, new FancyChestBlockEntity(type, BlockPos.f_121853_, FancyChestInit.chestArray[type.ordinal()].m_49966_()));
        }
    }

    public FancyChestItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }


    /**
     * Adds another chest to the item renderer
     * @param chestType Enum of new type
     * @param chestBlock the new chest block
     */
    public void addChest(EnumFancyChest chestType, Block chestBlock) {
        // A type already present has its entity replaced, so the last call for a type wins.
        blockEntityMap.put(chestType, new FancyChestBlockEntity(chestType, BlockPos.f_121853_, chestBlock.m_49966_()));
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Item item = stack.m_41720_();
        if (item instanceof BlockItem) {
            Block block = ((BlockItem) item).m_40614_();
            BlockState blockstate = block.m_49966_();
            // Only items whose block is a FancyChestBlock are drawn; any other stack renders
            // nothing.
            if (blockstate.m_60734_() instanceof FancyChestBlock fancyChest) {
                BlockEntity blockentity = blockEntityMap.get(fancyChest.getChestType());
                // The same prebuilt entity is drawn for every stack of that type, so per-stack
                // data never reaches the renderer.
                blockEntityRenderDispatcher.m_112272_(blockentity, poseStack, buffer, packedLight, packedOverlay);
            }
        }
    }

}
