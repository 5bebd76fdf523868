// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package com.mojang.datafixers.types;

/**
 * A data-fixer type; the mod passes none.
 */
public abstract class Type<A> {
}
