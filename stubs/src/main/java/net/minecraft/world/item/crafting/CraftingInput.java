// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * A crafting grid as the host hands it to recipes: trimmed to its filled rows and columns.
 */
public final class CraftingInput {
    private final int width;
    private final int height;
    private final List<ItemStack> items;

    private CraftingInput(int width, int height, List<ItemStack> items) {
        this.width = width;
        this.height = height;
        this.items = items;
    }

    /**
     * The items are given row by row.
     */
    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        int left = width, right = -1, top = height, bottom = -1;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty()) {
                left = Math.min(left, i % width);
                right = Math.max(right, i % width);
                top = Math.min(top, i / width);
                bottom = Math.max(bottom, i / width);
            }
        }
        if (bottom < 0)
            return new CraftingInput(0, 0, List.of());
        List<ItemStack> trimmed = new ArrayList<>();
        for (int y = top; y <= bottom; y++)
            trimmed.addAll(items.subList(y * width + left, y * width + right + 1));
        return new CraftingInput(right - left + 1, bottom - top + 1, trimmed);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public ItemStack getItem(int index) {
        return items.get(index);
    }

    public List<ItemStack> items() {
        return items;
    }
}
