// Stand-in of the loader (Forge 40): registers a key mapping with the game.
package net.minecraftforge.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public class ClientRegistry {
    public static void registerKeyBinding(KeyMapping key) {
        Minecraft.m_91087_().keyMappings.add(key);
    }
}
