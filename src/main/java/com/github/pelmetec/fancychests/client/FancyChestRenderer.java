package com.github.pelmetec.fancychests.client;

import com.github.pelmetec.fancychests.FancyChests;
import com.github.pelmetec.fancychests.blockentity.FancyChestBlockEntity;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.ChestType;

/**
 * Draws placed chests, and chest items through FancyChestItemRenderer, like the host's chests but
 * with the texture of each block entity's own wood.
 */
public class FancyChestRenderer extends ChestRenderer<FancyChestBlockEntity> {

    public FancyChestRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Picks "wooden_chests:entity/chest/<wood>", with "_left" or "_right" for the halves of a
     * double chest.
     */
    @Override
    protected Material getMaterial(FancyChestBlockEntity blockEntity, ChestType chestType) {
        // The wood's enum name, lower-cased, is the texture name: DARK_OAK gives
        // entity/chest/dark_oak.
        String texture = "entity/chest/" + blockEntity.getChestType().name().toLowerCase();
        // LEFT and RIGHT add a suffix, so each wood needs three textures, such as dark_oak_left
        // and dark_oak_right.
        if (chestType != ChestType.SINGLE)
            texture += "_" + chestType.name().toLowerCase();
        // The texture lives in the chest atlas under the mod's namespace.
        return new Material(Sheets.CHEST_SHEET, ResourceLocation.fromNamespaceAndPath(FancyChests.MOD_ID, texture));
    }
}
