/*
 * Chest block that behaves like the vanilla ChestBlock but keeps its wood variant, so each block
 * entity it creates carries that variant. The block entity type supplier goes straight to the
 * parent, and interactions are passed to the parent after one extra call on the level.
 */
package com.github.pelmetec.wooden_chests.block;

import com.github.pelmetec.wooden_chests.blockentity.FancyChestBlockEntity;
import com.github.pelmetec.wooden_chests.util.EnumFancyChest;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class FancyChestBlock extends ChestBlock {
    /**
     * Fixed for each block instance, so every chest placed from this block shares the same
     * variant.
     */
    private final EnumFancyChest chestType;

    public FancyChestBlock(EnumFancyChest chestType, BlockBehaviour.Properties properties, Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType) {
        super(properties, blockEntityType);
        this.chestType = chestType;
    }

    @Override
    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult) {
        level.m_7702_(blockPos);

        return super.m_6227_(blockState, level, blockPos, player, interactionHand, blockHitResult);
    }

    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // For example, the block registered for EnumFancyChest.BIRCH creates entities that hold
        // BIRCH.
        return new FancyChestBlockEntity(this.chestType, blockPos, blockState);
    }

    public EnumFancyChest getChestType() {
        return chestType;
    }
}
