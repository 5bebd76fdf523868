/*
 * Loads the mod once for the class and checks what it registered. It looks for an item and a block
 * per wood, all accepted by one block entity type, exactly two recipe types and serializers, and
 * block entities that keep their wood. It also checks the functional blocks tab's list and the
 * chests' burn time.
 */
package com.github.pelmetec.fancychests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelmetec.fancychests.block.FancyChestBlock;
import com.github.pelmetec.fancychests.blockentity.FancyChestBlockEntity;
import com.github.pelmetec.fancychests.util.EnumFancyChest;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/**
 * Loads the mod through the launcher, as a player's game does.
 */
class LoadingTest {
    private static Launcher game;

    @BeforeAll
    static void load() throws Exception {
        game = Launcher.load();
    }

    /**
     * For example, "oak_chest" becomes wooden_chests:oak_chest.
     */
    static ResourceLocation id(String path) {
        return ResourceLocation.parse("wooden_chests:" + path);
    }

    @Test
    void registersChestsTheirEntityTypeAndRecipeKinds() {
        BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("chest_block_entity"));
        for (EnumFancyChest wood : EnumFancyChest.values()) {
            ResourceLocation chest = id(wood.name().toLowerCase() + "_chest");
            assertNotNull(BuiltInRegistries.ITEM.get(chest), wood.name());
            assertTrue(type.isValid(BuiltInRegistries.BLOCK.get(chest).defaultBlockState()), wood.name());
        }
        // Registries keep registration order and List.copyOf keeps it too, so the mod must
        // register chest before generic_chest, and nothing else may add a recipe type or
        // serializer.
        assertEquals(List.of(id("chest"), id("generic_chest")), List.copyOf(BuiltInRegistries.RECIPE_TYPE.entries().keySet()));
        assertEquals(List.of(id("chest"), id("generic_chest")), List.copyOf(BuiltInRegistries.RECIPE_SERIALIZER.entries().keySet()));
    }

    @Test
    void placedChestRemembersItsWood() {
        for (EnumFancyChest wood : EnumFancyChest.values()) {
            Block block = BuiltInRegistries.BLOCK.get(id(wood.name().toLowerCase() + "_chest"));
            // The cast fails if a wood's block is some other class than FancyChestBlock.
            FancyChestBlockEntity chest = assertInstanceOf(FancyChestBlockEntity.class, ((FancyChestBlock) block).newBlockEntity(BlockPos.ZERO, block.defaultBlockState()));
            assertEquals(wood, chest.getChestType());
            assertEquals(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("chest_block_entity")), chest.getType());
        }
    }

    @Test
    void functionalBlocksTabListsTheChestsAndNoOtherTabDoes() {
        List<String> woods = List.of("oak", "spruce", "birch", "jungle", "dark_oak", "acacia", "mangrove", "cherry", "bamboo", "crimson", "warped");
        List<Item> expected = woods.stream().map(wood -> BuiltInRegistries.ITEM.get(id(wood + "_chest"))).toList();
        // Both lists compare in order, so the mod must add the eleven chests to the tab in exactly
        // this order.
        assertEquals(expected, game.tabContents.get(CreativeModeTabs.FUNCTIONAL_BLOCKS).stream().map(ItemStack::getItem).toList());
        // Tab keys are compared by identity, and any other tab with entries fails with that tab's
        // name.
        game.tabContents.forEach((tab, entries) -> assertTrue(tab == CreativeModeTabs.FUNCTIONAL_BLOCKS || entries.isEmpty(), tab.toString()));
    }

    @Test
    void chestItemsBurnInAFurnace() {
        for (String wood : List.of("oak", "warped")) {
            ItemStack chest = new ItemStack(BuiltInRegistries.ITEM.get(id(wood + "_chest")));
            // Burn time is counted in ticks, and oak and warped are the first and last woods of
            // the tab list.
            assertEquals(300, chest.getItem().getBurnTime(chest, RecipeType.SMELTING), wood);
        }
    }
}
