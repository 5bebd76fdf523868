// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

/**
 * What an item hands the client for drawing it.
 */
public interface IClientItemExtensions {
    BlockEntityWithoutLevelRenderer getCustomRenderer();
}
