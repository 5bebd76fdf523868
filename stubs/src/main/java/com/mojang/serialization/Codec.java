// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/**
 * Reads a value from JSON; a value that does not fit throws a JsonParseException.
 */
public interface Codec<A> {
    /**
     * Takes numbers as text; the host's refuses them.
     */
    Codec<String> STRING = JsonElement::getAsString;

    A decode(JsonElement json);

    /**
     * A required field: a missing one is an error that names it.
     */
    default MapCodec<A> fieldOf(String name) {
        return json -> {
            JsonElement field = json.get(name);
            if (field == null)
                throw new JsonParseException("No key " + name);
            return decode(field);
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return json -> json.has(name) ? decode(json.get(name)) : defaultValue;
    }
}
