// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A crafting table recipe of a fixed shape.
 */
public class ShapedRecipe implements Recipe<CraftingInput> {
    private final String group;
    private final ShapedRecipePattern pattern;
    private final ItemStack result;

    public ShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result) {
        // The category is dropped here; the host keeps it for the recipe book.
        this.group = group;
        this.pattern = pattern;
        this.result = result;
    }

    public String getGroup() {
        return group;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return pattern.matches(input);
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    /**
     * The host's plain shaped serializer is not part of the stand-in.
     */
    @Override
    public RecipeSerializer<?> getSerializer() {
        throw new UnsupportedOperationException("The stand-in has no plain shaped recipe serializer");
    }

    @Override
    public RecipeType<?> getType() {
        return RecipeType.CRAFTING;
    }
}
