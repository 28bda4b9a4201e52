// Stand-in of the loader (Forge 40): the game's event bus, made anew by each load.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();
}
