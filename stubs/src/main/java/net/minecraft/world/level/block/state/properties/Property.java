// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

/**
 * A named property of a block state; each instance is its own property.
 */
public final class Property<T> {
    private final String name;

    public Property(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
