// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

/**
 * A single chest, or the left or right half of a double chest.
 */
public enum ChestType {
    SINGLE,
    LEFT,
    RIGHT;
}
