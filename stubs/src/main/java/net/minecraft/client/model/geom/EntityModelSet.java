// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.client.model.geom;

/**
 * The baked entity models; the stand-in holds none.
 */
public class EntityModelSet {
}
