// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    /**
     * JSON form {"id": item id, "count": optional, 1 if absent}; an unknown id is an error.
     */
    public static final Codec<ItemStack> STRICT_CODEC = json -> {
        JsonObject object = json.getAsJsonObject();
        ResourceLocation id = ResourceLocation.parse(Codec.STRING.fieldOf("id").decode(object));
        // Count is taken as given and not range-checked in this stub, unlike the host, which also
        // requires it to be between 1 and 99.
        return new ItemStack(BuiltInRegistries.ITEM.getOrThrow(id), object.has("count") ? object.get("count").getAsInt() : 1);
    };

    /**
     * Sends the item id as a string and the count as a plain int, with no data components, unlike
     * the host's codec.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
        (buffer, stack) -> buffer.writeUtf(stack.item.toString()).writeInt(stack.count),
        buffer -> new ItemStack(BuiltInRegistries.ITEM.getOrThrow(ResourceLocation.parse(buffer.readUtf())), buffer.readInt())
    );

    private final Item item;
    private final int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    /**
     * Gives null for an empty stack in this stub, where the host gives air.
     */
    public Item getItem() {
        return item;
    }

    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && BuiltInRegistries.ITEM.getTag(tag).contains(item);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
