/*
 * Registers one chest block and one block item per chest type, then builds the shared block entity
 * type from the resolved blocks. registerChest must be called for each type first; it queues
 * deferred registrations and records them in lists indexed by ordinal. initChests runs after the
 * registries resolve, copying each block into chestArray by ordinal. The item renderer and the
 * generic recipe later read chestArray and plankItemList.
 */
package com.github.pelmetec.wooden_chests.init;

import com.github.pelmetec.wooden_chests.FancyChests;
import com.github.pelmetec.wooden_chests.block.FancyChestBlock;
import com.github.pelmetec.wooden_chests.blockentity.FancyChestBlockEntity;
import com.github.pelmetec.wooden_chests.client.FancyChestItemRenderer;
import com.github.pelmetec.wooden_chests.util.EnumFancyChest;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public class FancyChestInit {

    /**
     * Indexed by ordinal and filled only by initChests; FancyChestItemRenderer's static
     * initializer reads it, so it must be filled before that class loads.
     */
    public static final Block[] chestArray = new Block[EnumFancyChest.values().length];

    private static final ArrayList<RegistryObject<Block>> chestList = new ArrayList<>();
    public static final ArrayList<RegistryObject<BlockItem>> chestItemList = new ArrayList<>();

    /**
     * Appended in call order, not by ordinal; holds the plank id of each chest with its own
     * recipe, which FancyChestGenericRecipe uses to refuse a lone plank kind.
     */
    public static final ArrayList<ResourceLocation> plankItemList = new ArrayList<>();

    public static BlockEntityType initChests() {

        // block.get() requires the registry object to be resolved, so this must run after block
        // registration.
        for (RegistryObject<Block> block : chestList) {
            EnumFancyChest type = ((FancyChestBlock) block.get()).getChestType();
            chestArray[type.ordinal()] = block.get();
        }

        // Every block in chestArray is listed as a valid block for the one type, and the type's
        // factory is the two-argument constructor.
        return BlockEntityType.Builder.m_155273_(FancyChestBlockEntity::new, chestArray).m_58966_(null);
    }

    public static RegistryObject<Block> registerChest(EnumFancyChest chest, ResourceLocation plankID) {
        // Properties are taken from Blocks.f_50087_, and the block entity type is handed over as a
        // supplier so it can be resolved after this block is created.
        RegistryObject<Block> chestBlock = FancyChests.BLOCKS.register(chest.name().toLowerCase() + "_chest", () -> new FancyChestBlock(chest, Blocks.f_50087_.m_305054_(), () -> FancyChests.FANCY_CHEST_BLOCK_ENTITY_TYPE.get()));
        RegistryObject<BlockItem> chestBlockItem = registerItem(chestBlock, chest);

        // Adding at the ordinal keeps index equal to ordinal only if chests are registered in
        // ordinal order from zero; an ordinal beyond the current size throws
        // IndexOutOfBoundsException.
        chestItemList.add(chest.ordinal(), chestBlockItem);
        chestList.add(chest.ordinal(), chestBlock);
        plankItemList.add(plankID);

        return chestBlock;
    }

    public static RegistryObject<BlockItem> registerItem(RegistryObject<Block> chestBlock, EnumFancyChest chestType) {
        // Same name as the block, e.g. OAK gives "oak_chest", so block and item share one id.
        String name = chestType.name().toLowerCase() + "_chest";
        return FancyChests.ITEMS.register(name,
                () -> new BlockItem(chestBlock.get(), new Item.Properties()) {
                    @Override
                    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
                        // The fuel value is 300 for every recipe type, including a null one.
                        return 300;
                    }

                    @Override
                    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
                        super.initializeClient(consumer);
                        // Every chest item returns the same renderer singleton, so first use loads
                        // FancyChestItemRenderer and needs chestArray already filled.
                        consumer.accept(new IClientItemExtensions() {
                            @Override
                            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                                return FancyChestItemRenderer.INSTANCE;
                            }
                        });
                    }
                });
    }
}
