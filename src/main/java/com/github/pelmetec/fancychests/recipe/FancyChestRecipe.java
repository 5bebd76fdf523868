/*
 * Defines the shaped recipe for a dedicated fancy chest, with ordinary shaped matching and no
 * plank-kind test. Recipes of this type are what FancyChestGenericRecipe steps aside for when a
 * grid holds only one plank kind with its own chest. The nested Serializer reads an optional
 * group, an inlined shaped pattern and a strict result stack from recipe data. On the network it
 * writes the group string, the pattern and the result in that order, and reads them back in the
 * same order.
 */
package com.github.pelmetec.fancychests.recipe;

import com.github.pelmetec.fancychests.FancyChests;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

public class FancyChestRecipe extends ShapedRecipe {

    /**
     * Kept so the codec getter and toNetwork can reach the pattern directly.
     */
    ShapedRecipePattern pattern;

    public FancyChestRecipe(String group, ShapedRecipePattern pattern, ItemStack result) {
        // The category is fixed at MISC; data supplies only group, pattern and result.
        super(group, CraftingBookCategory.MISC, pattern, result);

        this.pattern = pattern;
    }

    /**
     * The mod's own serializer, so the recipe is sent and read back through its STREAM_CODEC.
     */
    @Override
    public RecipeSerializer<?> getSerializer() {
        return FancyChests.FANCY_CHEST_RECIPE_SERIALIZER.get();
    }

    public static class Serializer implements RecipeSerializer<FancyChestRecipe>
    {
        private final static ResourceLocation NAME = ResourceLocation.fromNamespaceAndPath(FancyChests.MOD_ID, "chest");

        /**
         * A missing "group" decodes as ""; the pattern's keys are inlined at the top level next to
         * "result".
         */
        public static final MapCodec<FancyChestRecipe> CODEC = RecordCodecBuilder.mapCodec(builder -> 
            builder.group(
                Codec.STRING.optionalFieldOf("group", "").forGetter(rec -> rec.getGroup()), 
                ShapedRecipePattern.MAP_CODEC.forGetter(rec -> rec.pattern), 
                ItemStack.STRICT_CODEC.fieldOf("result").forGetter(rec -> rec.getResultItem(null))
            ).apply(builder, FancyChestRecipe::new)
        );

        @Override
        public MapCodec<FancyChestRecipe> codec() {
            return CODEC;
        }

        /**
         * Network form delegates to toNetwork and fromNetwork below, which must stay in the same
         * field order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, FancyChestRecipe> STREAM_CODEC = 
            StreamCodec.of(
                (buffer, recipe) -> toNetwork(buffer, recipe), 
                buffer -> fromNetwork(buffer)
            );

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, FancyChestRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        /**
         * Reads group, pattern, result; a mismatch with toNetwork shifts every later read.
         */
        public static FancyChestRecipe fromNetwork(RegistryFriendlyByteBuf friendlyByteBuf) {
            String group = friendlyByteBuf.readUtf();
            ShapedRecipePattern shapedRecipePattern = ShapedRecipePattern.STREAM_CODEC.decode(
                friendlyByteBuf
            );
            ItemStack resultStack = ItemStack.STREAM_CODEC.decode(friendlyByteBuf);
            return new FancyChestRecipe(group, shapedRecipePattern, resultStack);            
        }

        public static void toNetwork(RegistryFriendlyByteBuf friendlyByteBuf, FancyChestRecipe chestRecipe) {
            friendlyByteBuf.writeUtf(chestRecipe.getGroup());
            ShapedRecipePattern.STREAM_CODEC.encode(friendlyByteBuf, chestRecipe.pattern);
            // getResultItem(null) gives the result stack without registry access.
            ItemStack.STREAM_CODEC.encode(friendlyByteBuf, chestRecipe.getResultItem(null));

        }
    }
}
