// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public final class Sheets {
    public static final ResourceLocation CHEST_SHEET = ResourceLocation.withDefaultNamespace("textures/atlas/chest.png");
}
