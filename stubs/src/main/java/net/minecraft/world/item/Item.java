// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
    /**
     * Each block's item, filled as block items are made.
     */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    /**
     * The properties are ignored here; the host takes stack size and other settings from them.
     */
    public Item(Properties properties) {
    }

    @Override
    public Item asItem() {
        return this;
    }

    /**
     * NeoForge: the host, on the client, asks each item for its client extensions once.
     */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    /**
     * NeoForge: how many ticks the stack burns in a furnace of the given recipe type; an item that
     * does not override it is no fuel here.
     */
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        return 0;
    }

    /**
     * The item's registry id.
     */
    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    public static class Properties {
    }
}
