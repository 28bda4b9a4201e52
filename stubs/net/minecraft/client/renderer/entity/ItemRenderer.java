// Stand-in of the game (1.18.2): an item drawn is printed as a text line.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public void m_115203_(ItemStack stack, int x, int y) {
        Minecraft.print("item %s at %d,%d", stack, x, y);
    }
}
