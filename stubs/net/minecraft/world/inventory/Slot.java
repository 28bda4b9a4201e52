// Stand-in of the game (1.18.2): a slot of a container screen, showing one inventory stack.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Inventory container;
    private final int index;
    public final int x;
    public final int y;

    public Slot(Inventory container, int index, int x, int y) {
        this.container = container;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public ItemStack m_7993_() {
        return container.f_35974_.get(index);
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }
}
