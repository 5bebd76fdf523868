/*
 * Chest block entity that records a wood variant and always reports the mod's single shared block
 * entity type.
 */
package com.github.pelmetec.fancychests.blockentity;

import com.github.pelmetec.fancychests.FancyChests;
import com.github.pelmetec.fancychests.util.EnumFancyChest;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FancyChestBlockEntity extends ChestBlockEntity {
    private EnumFancyChest chestType;

    /**
     * Fits the (pos, state) factory shape; entities built this way are typed OAK whatever block
     * holds them.
     */
    public FancyChestBlockEntity(BlockPos pos, BlockState state) {
        this(EnumFancyChest.OAK, pos, state);
    }

    public FancyChestBlockEntity(EnumFancyChest chestType, BlockPos pos, BlockState state) {
        // Throws if the holder is still null, so entities can only be made after mod construction.
        super(FancyChests.FANCY_CHEST_BLOCK_ENTITY_TYPE.get(), pos, state);
        this.chestType = chestType;
    }

    public EnumFancyChest getChestType() { return this.chestType; }

    public BlockEntityType<?> getType() {
        return FancyChests.FANCY_CHEST_BLOCK_ENTITY_TYPE.get();
    }
}
