// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.world.item.crafting;

/**
 * Which of the host's machines a recipe is for.
 */
public interface RecipeType<T extends Recipe<?>> {
    /**
     * The host types this as a crafting recipe, not a shaped one.
     */
    RecipeType<ShapedRecipe> CRAFTING = new RecipeType<>() {
        @Override
        public String toString() {
            return "minecraft:crafting";
        }
    };
    RecipeType<Recipe<?>> SMELTING = new RecipeType<>() {
        @Override
        public String toString() {
            return "minecraft:smelting";
        }
    };
}
