/*
 * Registers one block and one block item per chest type through the mod's deferred registers, and
 * later builds the shared block entity type over all chest blocks. registerChest runs during
 * setup, once per type, storing the deferred block and item at the type's ordinal and appending
 * the plank id that type's recipe uses. initChests must run after the blocks exist, because it
 * resolves each deferred block to fill chestArray. FancyChestItemRenderer reads chestArray when it
 * loads, and FancyChestGenericRecipe reads plankItemList while matching.
 */
package com.github.pelmetec.fancychests.init;

import com.github.pelmetec.fancychests.FancyChests;
import com.github.pelmetec.fancychests.block.FancyChestBlock;
import com.github.pelmetec.fancychests.blockentity.FancyChestBlockEntity;
import com.github.pelmetec.fancychests.client.FancyChestItemRenderer;
import com.github.pelmetec.fancychests.util.EnumFancyChest;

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
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.Nullable;

public class FancyChestInit {

    /**
     * Slot i holds the block whose type has ordinal i; slots stay null until initChests runs.
     */
    public static final Block[] chestArray = new Block[EnumFancyChest.values().length];

    private static final ArrayList<DeferredBlock<Block>> chestList = new ArrayList<>();
    /**
     * add(index, value) needs index <= size, so types must be registered in ordinal order (0, 1,
     * 2…); registering ordinal 2 first throws IndexOutOfBoundsException.
     */
    public static final ArrayList<DeferredItem<BlockItem>> chestItemList = new ArrayList<>();
    /**
     * Appended in call order, not by ordinal, and holds every plank id that has a dedicated chest.
     */
    public static final ArrayList<ResourceLocation> plankItemList = new ArrayList<>();

    public static BlockEntityType initChests() {
        // Populate the array
        for (DeferredBlock<Block> block : chestList) {
            // The cast holds because registerChest only ever creates FancyChestBlock; block.get()
            // needs the block to be registered already.
            EnumFancyChest type = ((FancyChestBlock)block.get()).getChestType();
            chestArray[type.ordinal()] = block.get();
        }
       
        // The whole array is the set of valid blocks for the entity type; build is given null for
        // the data-fixer type.
        return BlockEntityType.Builder.of(FancyChestBlockEntity::new, chestArray).build(null);  
    }

    public static DeferredBlock<Block> registerChest(EnumFancyChest chest, ResourceLocation plankID) {

        // The entity-type supplier is looked up only when called, because that type is built after
        // the blocks are registered.
        DeferredBlock<Block> chestBlock = FancyChests.BLOCKS.register(chest.name().toLowerCase() + "_chest",
            () -> new FancyChestBlock(chest, Blocks.CHEST.properties(), () -> FancyChests.FANCY_CHEST_BLOCK_ENTITY_TYPE.get())
        );

        DeferredItem<BlockItem> chestBlockItem = registerItem(chestBlock, chest);
        chestItemList.add(chest.ordinal(), chestBlockItem);
        chestList.add(chest.ordinal(), chestBlock);

        plankItemList.add(plankID);

        return chestBlock;
    }

    public static DeferredItem<BlockItem> registerItem(DeferredBlock<Block> chestBlock, EnumFancyChest chestType) {

        // Uses the same "<type>_chest" path as the block, so the item and its block share an id.
        String name = chestType.name().toLowerCase() + "_chest";

        return FancyChests.ITEMS.register(name,
            () -> new BlockItem(chestBlock.get(), new Item.Properties()) {
                @Override
                public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
                    // 300 ticks, which is 15 seconds at 20 ticks per second, for any recipe type,
                    // null included.
                    return 300;
                }

                @Override
                public void initializeClient(Consumer<IClientItemExtensions> consumer) {
                    super.initializeClient(consumer);
                    // Accessing INSTANCE loads FancyChestItemRenderer, whose static block reads
                    // chestArray.
                    consumer.accept(new IClientItemExtensions() {
                        @Override
                        public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                            return FancyChestItemRenderer.INSTANCE;
                        }
                    });
                }
            }
        );
    }


}
