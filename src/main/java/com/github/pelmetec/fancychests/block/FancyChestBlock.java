/*
 * Chest block that stores its wood variant and hands it to each block entity it creates, while
 * vanilla ChestBlock supplies the rest of the chest behaviour.
 */
package com.github.pelmetec.fancychests.block;

import com.github.pelmetec.fancychests.blockentity.FancyChestBlockEntity;
import com.github.pelmetec.fancychests.util.EnumFancyChest;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FancyChestBlock extends ChestBlock {
    // Chest Type
    private final EnumFancyChest chestType;

    /**
     * The supplier is passed through to ChestBlock and resolved lazily, so the block can be built
     * before the block entity type exists.
     */
    public FancyChestBlock(EnumFancyChest chestType, BlockBehaviour.Properties properties, Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType) {
        super(properties, blockEntityType);
        this.chestType = chestType;
    }

    // Return new block entity
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Passes this block's variant, so a placed spruce chest gets an entity reporting SPRUCE.
        return new FancyChestBlockEntity(chestType, pos, state);
    }

    // Get chest type
    public EnumFancyChest getChestType() { return this.chestType; }

}
