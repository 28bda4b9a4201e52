// Stand-in of the game (1.18.2): a creative slot packet, answered as the server would.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    private final LocalPlayer player;

    public MultiPlayerGameMode(LocalPlayer player) {
        this.player = player;
    }

    /** Container slots 9-35 are the same inventory slots, 36-44 the hotbar 0-8; others are not the inventory's. */
    public void m_105241_(ItemStack stack, int slot) {
        if (slot < 9 || slot > 44) return;
        player.m_150109_().f_35974_.set(slot >= 36 ? slot - 36 : slot, stack);
    }
}
