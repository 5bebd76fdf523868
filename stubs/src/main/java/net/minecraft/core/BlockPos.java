// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
}
