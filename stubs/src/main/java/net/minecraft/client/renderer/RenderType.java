// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * How something is drawn; the stand-in's names the texture it draws with, so a buffer source can
 * see which one was asked for.
 */
public record RenderType(ResourceLocation texture) {

    public static RenderType entityCutout(ResourceLocation texture) {
        return new RenderType(texture);
    }
}
