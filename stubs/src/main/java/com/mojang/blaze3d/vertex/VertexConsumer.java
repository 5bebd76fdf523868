// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package com.mojang.blaze3d.vertex;

/**
 * Where vertices go; the stand-in draws none.
 */
public interface VertexConsumer {
}
