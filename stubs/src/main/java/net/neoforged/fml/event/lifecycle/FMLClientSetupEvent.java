// Stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): only what the mod calls.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

/**
 * Fired on the mod bus after common setup, on the client only.
 */
public class FMLClientSetupEvent extends Event {
}
