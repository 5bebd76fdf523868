// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The host's own blocks; only the chest is part of the stand-in, without its block entity type.
 */
public final class Blocks {
    public static final Block CHEST = new ChestBlock(new BlockBehaviour.Properties(), () -> null);
}
