/*
 * Matches a shaped chest pattern only when the planks in it are not claimed by a dedicated chest
 * recipe. A grid holding two or more distinct plank items always matches. A single plank kind
 * matches only if its id is absent from FancyChestInit.plankItemList, so a plank with its own
 * chest is left to that chest's recipe. The nested Serializer reads the recipe from data as an
 * optional group, an inlined shaped pattern and a strict result stack. Over the network it writes
 * and reads the same three values in the same order: group string, pattern, result.
 */
package com.github.pelmetec.fancychests.recipe;

import com.github.pelmetec.fancychests.FancyChests;
import com.github.pelmetec.fancychests.init.FancyChestInit;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.level.Level;

public class FancyChestGenericRecipe extends ShapedRecipe {

    /**
     * Kept here because matches and both serializers need the pattern directly.
     */
    ShapedRecipePattern pattern;

    @Override
    public boolean matches(CraftingInput inv, Level level) {
        // The shape test runs first, so plank kinds are counted only for grids that fit the
        // pattern.
        if (!this.pattern.matches(inv))
            return false;

        // Mixed planks always match; a single plank type only matches if it has no dedicated chest

        ArrayList<Item> plankKinds = new ArrayList<Item>();

        // Collects distinct plank items with a linear contains check; e.g. oak, oak, birch gives
        // two kinds.
        for (ItemStack stack : inv.items()) {
            if (stack.is(ItemTags.PLANKS) && !plankKinds.contains(stack.getItem())) {
                plankKinds.add(stack.getItem());
            }
        }

        // Mixed planks, e.g. oak plus birch, match at once without checking the id list.
        if (plankKinds.size() > 1)
            return true;

        // With one kind, the item's toString() text is parsed as a resource location and compared
        // with the plank ids recorded by registerChest; a hit means a dedicated recipe covers that
        // plank, so this one declines.
        if (FancyChestInit.plankItemList.contains(ResourceLocation.parse(plankKinds.get(0).toString())))
            return false;

        return true;
    }

    /**
     * The book category is always MISC, whatever the data says.
     */
    public FancyChestGenericRecipe(String group, ShapedRecipePattern pattern, ItemStack result) {
        super(group, CraftingBookCategory.MISC, pattern, result);

        this.pattern = pattern;
    }

    /**
     * The mod's own serializer, so the recipe is sent and read back through its STREAM_CODEC.
     */
    @Override
    public RecipeSerializer<?> getSerializer() {
        return FancyChests.GENERIC_CHEST_RECIPE_SERIALIZER.get();
    }

    public static class Serializer implements RecipeSerializer<FancyChestGenericRecipe>
    {
        private final static ResourceLocation NAME = ResourceLocation.fromNamespaceAndPath(FancyChests.MOD_ID, "generic_chest");

        /**
         * The pattern codec is a map codec, so its keys sit beside group and result instead of
         * under their own field; a missing group becomes "".
         */
        public static final MapCodec<FancyChestGenericRecipe> CODEC = RecordCodecBuilder.mapCodec(builder -> 
            builder.group(
                Codec.STRING.optionalFieldOf("group", "").forGetter(rec -> rec.getGroup()), 
                ShapedRecipePattern.MAP_CODEC.forGetter(rec -> rec.pattern), 
                ItemStack.STRICT_CODEC.fieldOf("result").forGetter(rec -> rec.getResultItem(null))
            ).apply(builder, FancyChestGenericRecipe::new)
        );

        @Override
        public MapCodec<FancyChestGenericRecipe> codec() {
            return CODEC;
        }

        /**
         * The lambdas point to toNetwork and fromNetwork, whose order must stay matched.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, FancyChestGenericRecipe> STREAM_CODEC = 
            StreamCodec.of(
                (buffer, recipe) -> toNetwork(buffer, recipe), 
                buffer -> fromNetwork(buffer)
            );

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, FancyChestGenericRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        /**
         * Reads group, pattern, then result, the same order toNetwork writes; any change to one
         * side alone breaks decoding.
         */
        public static FancyChestGenericRecipe fromNetwork(RegistryFriendlyByteBuf friendlyByteBuf) {
            String group = friendlyByteBuf.readUtf();
            ShapedRecipePattern shapedRecipePattern = ShapedRecipePattern.STREAM_CODEC.decode(
                friendlyByteBuf
            );
            ItemStack resultStack = ItemStack.STREAM_CODEC.decode(friendlyByteBuf);
            return new FancyChestGenericRecipe(group, shapedRecipePattern, resultStack);            
        }

        public static void toNetwork(RegistryFriendlyByteBuf friendlyByteBuf, FancyChestGenericRecipe chestRecipe) {
            friendlyByteBuf.writeUtf(chestRecipe.getGroup());
            ShapedRecipePattern.STREAM_CODEC.encode(friendlyByteBuf, chestRecipe.pattern);
            // getResultItem(null) gives the result stack without registry access.
            ItemStack.STREAM_CODEC.encode(friendlyByteBuf, chestRecipe.getResultItem(null));

        }
    }
}
