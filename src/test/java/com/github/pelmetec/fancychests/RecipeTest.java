/*
 * Builds 3x3 crafting grids and runs them against the recipes the launcher read, checking which
 * results come out. It covers wood-specific chest recipes and the generic minecraft:chest recipe
 * for mixed or chestless planks. It also covers a round trip through each recipe's network stream
 * codec, and loading a folder where one file lacks a result.
 */
package com.github.pelmetec.fancychests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/**
 * Crafts with the recipes the launcher read from the mod's data files.
 */
class RecipeTest {
    private static Launcher game;

    @BeforeAll
    static void load() throws Exception {
        game = Launcher.load();
    }

    /**
     * Registry.get gives null for an unknown id, and grid reads null as an empty slot.
     */
    static Item item(String id) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
    }

    /**
     * A 3x3 grid, row by row; null is an empty slot.
     */
    static CraftingInput grid(Item... slots) {
        return CraftingInput.of(3, 3, Arrays.stream(slots).map(slot -> slot == null ? ItemStack.EMPTY : new ItemStack(slot)).toList());
    }

    static CraftingInput chest(Item... planks) {
        // The eight planks ring an empty centre: planks[3] is the middle left slot, index 4 stays
        // empty, and planks[4] goes to the middle right slot.
        return grid(planks[0], planks[1], planks[2], planks[3], null, planks[4], planks[5], planks[6], planks[7]);
    }

    /**
     * Java picks this fixed-arity overload over the varargs one for a single Item, so chest(oak)
     * fills all eight slots with oak.
     */
    static CraftingInput chest(Item planks) {
        return chest(planks, planks, planks, planks, planks, planks, planks, planks);
    }

    @SuppressWarnings("unchecked")
    static boolean matches(Recipe<?> recipe, CraftingInput input) {
        // Non-crafting recipes count as no match. The level is passed as null, so a recipe whose
        // matches reads the level would throw.
        return recipe.getType() == RecipeType.CRAFTING && ((Recipe<CraftingInput>) recipe).matches(input, null);
    }

    /**
     * The results of the recipes that the input matches.
     */
    static List<Item> craft(Collection<Recipe<?>> recipes, CraftingInput input) {
        return recipes.stream().filter(recipe -> matches(recipe, input)).map(recipe -> recipe.getResultItem(null).getItem()).toList();
    }

    @Test
    void woodPlanksCraftTheirOwnChest() {
        // Exactly one result is expected each time, so the generic recipe must not also match a
        // ring of a wood that has its own chest.
        assertEquals(List.of(item("wooden_chests:spruce_chest")), craft(game.recipes.values(), chest(item("minecraft:spruce_planks"))));
        assertEquals(List.of(item("wooden_chests:oak_chest")), craft(game.recipes.values(), chest(item("minecraft:oak_planks"))));
    }

    @Test
    void genericRecipeTakesMixedPlanksAndPlanksWithoutAChest() {
        List<Recipe<?>> generic = List.of(game.recipes.get(ResourceLocation.parse("minecraft:chest")));
        Item chest = item("minecraft:chest");
        Item oak = item("minecraft:oak_planks");
        // This is a planks item with no chest of its own. The tag set is mutable and shared, so
        // this addition stays for any later test that walks the PLANKS tag.
        Item ebony = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("test:ebony_planks"), new Item(new Item.Properties()));
        BuiltInRegistries.ITEM.getTag(ItemTags.PLANKS).add(ebony);

        // One birch plank in the top right slot breaks the oak pattern, leaving only the generic
        // chest.
        assertEquals(List.of(chest), craft(game.recipes.values(), chest(oak, oak, item("minecraft:birch_planks"), oak, oak, oak, oak, oak)));
        assertEquals(List.of(), craft(generic, chest(oak)));
        assertEquals(List.of(chest), craft(game.recipes.values(), chest(ebony)));
        assertEquals(List.of(), craft(game.recipes.values(), grid(oak, oak, oak, oak, oak, oak, oak, oak, oak)));
        assertEquals(List.of(), craft(game.recipes.values(), grid(new Item[9])));
    }

    @Test
    @SuppressWarnings("unchecked")
    void everyRecipeReadsBackFromTheNetworkTheSame() {
        Item oak = item("minecraft:oak_planks");
        // The mixed input puts warped planks in the middle right slot, and then one single-wood
        // ring per PLANKS member is added.
        List<CraftingInput> inputs = new ArrayList<>(List.of(grid(new Item[9]), chest(oak, oak, oak, oak, item("minecraft:warped_planks"), oak, oak, oak)));
        BuiltInRegistries.ITEM.getTag(ItemTags.PLANKS).forEach(planks -> inputs.add(chest(planks)));
        // The count is fixed, so adding or removing a recipe file changes it.
        assertEquals(12, game.recipes.size());
        game.recipes.forEach((id, recipe) -> {
            StreamCodec<RegistryFriendlyByteBuf, Recipe<?>> codec = ((RecipeSerializer<Recipe<?>>) recipe.getSerializer()).streamCodec();
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
            codec.encode(buffer, recipe);
            // Encoding and decoding share one growable Netty buffer, so the decode reads back what
            // encode wrote.
            Recipe<?> copy = codec.decode(buffer);

            assertEquals(recipe.getClass(), copy.getClass(), id.toString());
            // Every loaded recipe is cast to ShapedRecipe here, so a recipe of another class fails
            // the test.
            assertEquals(((ShapedRecipe) recipe).getGroup(), ((ShapedRecipe) copy).getGroup(), id.toString());
            assertEquals(recipe.getResultItem(null).toString(), copy.getResultItem(null).toString(), id.toString());
            inputs.forEach(input -> assertEquals(matches(recipe, input), matches(copy, input), id.toString()));
        });
    }

    @Test
    void recipeFileWithoutResultIsRefusedAndTheOthersLoad(@TempDir Path root) throws Exception {
        Path folder = Files.createDirectories(root.resolve("data/test/recipe"));
        String recipe = "{\"type\": \"wooden_chests:chest\", \"pattern\": [\"#\"], \"key\": {\"#\": {\"item\": \"minecraft:oak_planks\"}}";
        // Both files share a one-slot pattern, only this one has a result, and neither has a
        // group.
        Files.writeString(folder.resolve("no_group.json"), recipe + ", \"result\": {\"id\": \"wooden_chests:oak_chest\"}}");
        Files.writeString(folder.resolve("no_result.json"), recipe + "}");
        List<String> errors = new ArrayList<>();

        // Ids come from the path under data, so data/test/recipe/no_group.json becomes
        // test:no_group. The refused file must be reported to the consumer while no_group still
        // loads.
        Map<ResourceLocation, Recipe<?>> recipes = Launcher.readRecipes(root, errors::add);

        assertEquals(List.of(ResourceLocation.parse("test:no_group")), List.copyOf(recipes.keySet()));
        // A missing group reads as the empty string.
        assertEquals("", ((ShapedRecipe) recipes.get(ResourceLocation.parse("test:no_group"))).getGroup());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("no_result.json"), errors.get(0));
    }
}
