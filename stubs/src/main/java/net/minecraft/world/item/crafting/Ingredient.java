// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * What one slot of a recipe takes: one item, any item of a tag, or nothing.
 */
public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(null, null);

    /**
     * JSON form {"item": id} or {"tag": id}; an unknown item is an error.
     */
    public static final Codec<Ingredient> CODEC = json -> {
        JsonObject object = json.getAsJsonObject();
        return of(object.has("tag") ? "#" + object.get("tag").getAsString() : Codec.STRING.fieldOf("item").decode(object));
    };

    /**
     * Sent as the id it was read from: "#tag", the item, or "" for nothing.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of(
        (buffer, ingredient) -> buffer.writeUtf(ingredient.toString()),
        buffer -> of(buffer.readUtf())
    );

    private final Item item;
    private final TagKey<Item> tag;

    private Ingredient(Item item, TagKey<Item> tag) {
        this.item = item;
        this.tag = tag;
    }

    private static Ingredient of(String id) {
        if (id.isEmpty())
            return EMPTY;
        if (id.startsWith("#"))
            return new Ingredient(null, TagKey.create(Registries.ITEM, ResourceLocation.parse(id.substring(1))));
        return new Ingredient(BuiltInRegistries.ITEM.getOrThrow(ResourceLocation.parse(id)), null);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (tag != null)
            return stack.is(tag);
        return item == null ? stack.isEmpty() : !stack.isEmpty() && stack.getItem() == item;
    }

    @Override
    public String toString() {
        // The host sends an ingredient as its list of matching items, with tags resolved, not as
        // this string.
        return tag != null ? "#" + tag.location() : item != null ? item.toString() : "";
    }
}
