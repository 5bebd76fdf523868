/*
 * Shaped crafting recipe for chests made from mixed or unlisted planks. It first requires the
 * normal shaped match, then counts the distinct items in the grid that carry the ItemTags.f_13168_
 * tag. Two or more kinds always match. A single kind matches only if plankItemList does not list
 * it, which leaves that kind to its own recipe. The nested serializer reads data through a codec
 * and relays network traffic through the vanilla shaped serializer.
 */
package com.github.pelmetec.wooden_chests.recipe;

import com.github.pelmetec.wooden_chests.FancyChests;
import com.github.pelmetec.wooden_chests.init.FancyChestInit;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.level.Level;

public class FancyChestGenericRecipe extends ShapedRecipe {

    /**
     * Kept so the codec and the network writer can hand the pattern back out.
     */
    ShapedRecipePattern pattern;

    public FancyChestGenericRecipe(String group, ShapedRecipePattern pattern, ItemStack result) {
        super(group, CraftingBookCategory.MISC, pattern, result);
        this.pattern = pattern;
    }

    /**
     * The mod's own serializer, so the recipe is sent and read back through it.
     */
    @Override
    public RecipeSerializer<?> m_7707_() {
        return FancyChests.GENERIC_CHEST_RECIPE_SERIALIZER.get();
    }

    @Override
    public boolean m_5818_(CraftingContainer inv, Level level) {
        // Shape and ingredients are checked before the plank kinds are counted.
        if (!super.m_5818_(inv, level))
            return false;

        // Collect the distinct kinds of plank in the crafting grid
        ArrayList<Item> plankKinds = new ArrayList<Item>();
        for (ItemStack stack : inv.m_7086_()) {
            // Each item is counted once, so a grid of eight oak planks gives one kind.
            if (stack.m_204117_(ItemTags.f_13168_) && !plankKinds.contains(stack.m_41720_()))
                plankKinds.add(stack.m_41720_());
        }

        // With no plank in the grid, plankKinds.get(0) throws IndexOutOfBoundsException.
        if (plankKinds.size() > 1)
            return true; // definitely generic recipe
        else
            // if only one is found, only return true if it's not one that already has a unique recipe
            return !FancyChestInit.plankItemList.contains(ResourceLocation.parse(plankKinds.get(0).toString()));
    }


    public static class Serializer implements RecipeSerializer<FancyChestGenericRecipe> {

    private static final ResourceLocation NAME = new ResourceLocation(FancyChests.MOD_ID, "generic_chest");

    public static final Codec<FancyChestGenericRecipe> CODEC = RecordCodecBuilder.create(builder -> {
        return builder.group(
            ExtraCodecs.m_295827_(Codec.STRING, "group", "").forGetter(rec -> rec.m_6076_()),
            ShapedRecipePattern.f_302908_.forGetter(rec -> rec.pattern),
            ItemStack.f_302323_.fieldOf("result").forGetter(rec -> rec.m_8043_(null))
        ).apply(builder, FancyChestGenericRecipe::new);
    });

        public Codec<FancyChestGenericRecipe> m_292673_() {
            return CODEC;
        }

        @Override
        public FancyChestGenericRecipe m_8005_(FriendlyByteBuf friendlyByteBuf) {
            // Reads the vanilla shaped layout, then copies group, width, height, ingredients and
            // result into a new pattern whose optional data is empty.
            ShapedRecipe recipe = ShapedRecipe.Serializer.f_44076_.m_8005_(friendlyByteBuf);
            return new FancyChestGenericRecipe(recipe.m_6076_(), new ShapedRecipePattern(recipe.getRecipeWidth(), recipe.getRecipeHeight(), recipe.m_7527_(), Optional.empty()), recipe.m_8043_(null));
        }

        @Override
        public void m_6178_(FriendlyByteBuf friendlyByteBuf, FancyChestGenericRecipe chestRecipe) {
            // Wrapped in a plain ShapedRecipe so the vanilla serializer writes exactly the layout
            // m_8005_ reads back; the EQUIPMENT category is dropped on read, since the constructor
            // always sets MISC.
            ShapedRecipe rec = new ShapedRecipe(chestRecipe.m_6076_(), CraftingBookCategory.EQUIPMENT, chestRecipe.pattern, chestRecipe.m_8043_(null));
            ShapedRecipe.Serializer.f_44076_.m_6178_(friendlyByteBuf, rec);
        }

    }

}
