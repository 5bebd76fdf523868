// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

/**
 * A texture inside a texture atlas.
 */
public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
}
