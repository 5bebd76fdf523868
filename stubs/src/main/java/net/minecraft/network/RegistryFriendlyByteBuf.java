// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

/**
 * The buffer a packet is written to, over a Netty buffer.
 */
public class RegistryFriendlyByteBuf {
    private final ByteBuf source;

    public RegistryFriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() {
        return source.readInt();
    }

    public RegistryFriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    /**
     * A string as its UTF-8 length, then its bytes.
     */
    public String readUtf() {
        return source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString();
    }

    public RegistryFriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Fixed four-byte length; the host writes a VarInt.
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }
}
