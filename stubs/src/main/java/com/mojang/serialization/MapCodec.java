// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

/**
 * Reads a value from some fields of a JSON object.
 */
public interface MapCodec<A> {
    A decode(JsonObject json);

    /**
     * The stand-in only reads JSON (recipes travel over the network through stream codecs), so
     * the getter is not kept.
     */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }
}
