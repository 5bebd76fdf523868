// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.core;

public interface HolderLookup {
    /**
     * The registries a recipe may look its result up in; the stand-in's recipes need none.
     */
    interface Provider {
    }
}
