/*
 * Chest block entity that records which EnumFancyChest variant it belongs to and reports the mod's
 * own registered block entity type instead of the one ChestBlockEntity would give.
 */
package com.github.pelmetec.wooden_chests.blockentity;

import com.github.pelmetec.wooden_chests.FancyChests;
import com.github.pelmetec.wooden_chests.util.EnumFancyChest;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FancyChestBlockEntity extends ChestBlockEntity {


    private EnumFancyChest chestType;

    public FancyChestBlockEntity(BlockPos pos, BlockState state) {
        // Any caller that passes only position and state, such as the FancyChestBlockEntity::new
        // factory in FancyChestInit.initChests, gets OAK whatever the block is.
        this(EnumFancyChest.OAK, pos, state);
    }

    public FancyChestBlockEntity(EnumFancyChest chestType, BlockPos pos, BlockState state) {
        super(FancyChests.FANCY_CHEST_BLOCK_ENTITY_TYPE.get(), pos, state);
        this.chestType = chestType;
    }

    public EnumFancyChest getChestType() {
        return chestType;
    }

    @Override
    public BlockEntityType<?> m_58903_() {
        return FancyChests.FANCY_CHEST_BLOCK_ENTITY_TYPE.get();
    }
}
