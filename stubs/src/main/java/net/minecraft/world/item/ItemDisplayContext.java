// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.world.item;

/**
 * Where an item is drawn; the stand-in knows only the inventory.
 */
public enum ItemDisplayContext {
    GUI;
}
