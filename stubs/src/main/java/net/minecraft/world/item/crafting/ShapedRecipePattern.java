// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * The shape of a shaped recipe: its size and the ingredient of each slot, row by row.
 */
public final class ShapedRecipePattern {

    /**
     * JSON fields "pattern" (the rows, a space for an empty slot) and "key" (each other symbol's
     * ingredient).
     */
    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = json -> {
        JsonElement rows = json.get("pattern");
        JsonObject key = json.getAsJsonObject("key");
        if (rows == null || key == null)
            throw new JsonParseException("A shaped pattern needs \"pattern\" and \"key\"");
        // Unlike the host, there is no 3 by 3 limit and no check for unused key symbols.
        List<Ingredient> ingredients = new ArrayList<>();
        int width = rows.getAsJsonArray().get(0).getAsString().length();
        for (JsonElement row : rows.getAsJsonArray()) {
            if (row.getAsString().length() != width)
                throw new JsonParseException("Pattern rows differ in width");
            for (char symbol : row.getAsString().toCharArray()) {
                JsonElement ingredient = key.get(String.valueOf(symbol));
                if (symbol != ' ' && ingredient == null)
                    throw new JsonParseException("Pattern uses undefined symbol '" + symbol + "'");
                ingredients.add(symbol == ' ' ? Ingredient.EMPTY : Ingredient.CODEC.decode(ingredient));
            }
        }
        return new ShapedRecipePattern(width, rows.getAsJsonArray().size(), ingredients);
    };

    public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipePattern> STREAM_CODEC = StreamCodec.of(
        (buffer, pattern) -> {
            buffer.writeInt(pattern.width).writeInt(pattern.height);
            pattern.ingredients.forEach(ingredient -> Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, ingredient));
        },
        buffer -> {
            int width = buffer.readInt(), height = buffer.readInt();
            List<Ingredient> ingredients = new ArrayList<>();
            for (int i = 0; i < width * height; i++)
                ingredients.add(Ingredient.CONTENTS_STREAM_CODEC.decode(buffer));
            return new ShapedRecipePattern(width, height, ingredients);
        }
    );

    private final int width;
    private final int height;
    private final List<Ingredient> ingredients;

    public ShapedRecipePattern(int width, int height, List<Ingredient> ingredients) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
    }

    /**
     * The trimmed input must have this pattern's size, and each slot must pass its ingredient.
     */
    public boolean matches(CraftingInput input) {
        // The host also accepts the pattern mirrored left to right; this stub tests only the given
        // orientation.
        if (input.width() != width || input.height() != height)
            return false;
        for (int i = 0; i < ingredients.size(); i++) {
            if (!ingredients.get(i).test(input.getItem(i)))
                return false;
        }
        return true;
    }
}
