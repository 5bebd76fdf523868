/*
 * Shaped crafting recipe for a chest whose result is fixed in data, reported under the mod's own
 * serializer. Matching is left entirely to ShapedRecipe. The nested serializer decodes group,
 * pattern and result through a codec and passes network traffic through the vanilla shaped
 * serializer, which handles the layout on both ends.
 */
package com.github.pelmetec.wooden_chests.recipe;

import com.github.pelmetec.wooden_chests.FancyChests;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

public class FancyChestRecipe extends ShapedRecipe {

    /**
     * Kept so the codec and the network writer can hand the pattern back out.
     */
    ShapedRecipePattern pattern;

    public FancyChestRecipe(String group, ShapedRecipePattern pattern, ItemStack result) {
        super(group, CraftingBookCategory.MISC, pattern, result);
        this.pattern = pattern;
    }

    /**
     * The mod's own serializer, so the recipe is sent and read back through it.
     */
    @Override
    public RecipeSerializer<?> m_7707_() {
        return FancyChests.FANCY_CHEST_RECIPE_SERIALIZER.get();
    }

    public static class Serializer implements RecipeSerializer<FancyChestRecipe> {

        private static final ResourceLocation NAME = new ResourceLocation(FancyChests.MOD_ID, "chest");

        public static final Codec<FancyChestRecipe> CODEC = RecordCodecBuilder.create(builder -> {
            return builder.group(
                ExtraCodecs.m_295827_(Codec.STRING, "group", "").forGetter(rec -> rec.m_6076_()),
                ShapedRecipePattern.f_302908_.forGetter(rec -> rec.pattern),
                ItemStack.f_302323_.fieldOf("result").forGetter(rec -> rec.m_8043_(null))
            ).apply(builder, FancyChestRecipe::new);
        });

        public Codec<FancyChestRecipe> m_292673_() {
            return CODEC;
        }

        @Override
        public FancyChestRecipe m_8005_(FriendlyByteBuf friendlyByteBuf) {
            ShapedRecipe recipe = ShapedRecipe.Serializer.f_44076_.m_8005_(friendlyByteBuf);
            // The rebuilt pattern takes width, height and ingredients from the vanilla recipe just
            // read, with its optional data left empty.
            return new FancyChestRecipe(recipe.m_6076_(), new ShapedRecipePattern(recipe.getRecipeWidth(), recipe.getRecipeHeight(), recipe.m_7527_(), Optional.empty()), recipe.m_8043_(null));
        }

        @Override
        public void m_6178_(FriendlyByteBuf friendlyByteBuf, FancyChestRecipe chestRecipe) {
            // A plain ShapedRecipe is built from this recipe's group, pattern and result only so
            // the vanilla writer can emit it; on read the category is not kept, and MISC is set
            // again.
            ShapedRecipe rec = new ShapedRecipe(chestRecipe.m_6076_(), CraftingBookCategory.EQUIPMENT, chestRecipe.pattern, chestRecipe.m_8043_(null));
            ShapedRecipe.Serializer.f_44076_.m_6178_(friendlyByteBuf, rec);
        }

    }

}
