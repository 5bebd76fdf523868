// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /**
     * What a renderer is made with; the stand-in's renderers need nothing from it.
     */
    class Context {
    }
}
