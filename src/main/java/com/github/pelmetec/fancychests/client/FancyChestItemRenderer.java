package com.github.pelmetec.fancychests.client;

import com.github.pelmetec.fancychests.block.FancyChestBlock;
import com.github.pelmetec.fancychests.blockentity.FancyChestBlockEntity;
import com.github.pelmetec.fancychests.init.FancyChestInit;
import com.github.pelmetec.fancychests.util.EnumFancyChest;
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

    /**
     * Static, so the map is shared by every renderer object, and addChest changes what INSTANCE
     * draws too.
     */
    private static Map<EnumFancyChest, BlockEntity> blockEntityMap = new HashMap<>();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;

    static {
        for (EnumFancyChest type : EnumFancyChest.values()) {
            // chestArray is indexed by ordinal; an empty slot throws NullPointerException here and
            // fails class loading.
            blockEntityMap.put(type, new FancyChestBlockEntity(type, BlockPos.ZERO, FancyChestInit.chestArray[type.ordinal()].defaultBlockState()));
        }
    }

    public FancyChestItemRenderer()
    {
        // Both values come from the Minecraft client singleton, so this runs only on the client,
        // after the game instance exists.
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
        this.blockEntityRenderDispatcher = Minecraft.getInstance().getBlockEntityRenderDispatcher();
    }

    /**
     * Replaces any existing entry for the type, so a later call for the same type wins.
     */
    public void addChest(EnumFancyChest chestType, Block chestBlock) {
        blockEntityMap.put(chestType, new FancyChestBlockEntity(chestType, BlockPos.ZERO, chestBlock.defaultBlockState()));
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay)
    {
        Item item = stack.getItem();
        if (item instanceof BlockItem) {
            Block block = ((BlockItem) item).getBlock();
            BlockState blockstate = block.defaultBlockState();
            // Items that are not BlockItems, or whose block is not a FancyChestBlock, fall through
            // and draw nothing.
            if (blockstate.getBlock() instanceof FancyChestBlock fancyChest) {
                BlockEntity blockentity = blockEntityMap.get(fancyChest.getChestType());
                blockEntityRenderDispatcher.renderItem(blockentity, poseStack, buffer, packedLight, packedOverlay);
            }
        }
    }
    
    /**
     * Static initializers run in textual order, so INSTANCE is built after the map is filled.
     */
    public static final FancyChestItemRenderer INSTANCE = new FancyChestItemRenderer();
}
