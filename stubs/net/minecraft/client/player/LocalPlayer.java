// Stand-in of the game (1.18.2): the player, with an inventory and a creative flag; sounds are printed.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer {
    private final Inventory inventory = new Inventory();
    public boolean creative;

    public Inventory m_150109_() {
        return inventory;
    }

    public boolean m_7500_() {
        return creative;
    }

    public void m_5496_(String sound, float volume, float pitch) {
        Minecraft.print("sound %s volume %.1f pitch %.1f", sound, volume, pitch);
    }
}
