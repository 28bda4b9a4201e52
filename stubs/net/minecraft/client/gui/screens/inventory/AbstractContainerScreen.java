// Stand-in of the game (1.18.2): a container screen, here always the player's inventory. Its 36
// slots sit where the game's inventory screen puts them (x 133 and on), right of the mod's sidebar.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/** T stands for the game's container menu, which the stand-in does not have. */
public class AbstractContainerScreen<T> extends Screen {
    private final List<Slot> slots = new ArrayList<>();
    private int leftPos;
    private int topPos;
    private Slot hoveredSlot;

    public AbstractContainerScreen(Inventory inventory) {
        super(new TextComponent("Inventory"));
        // Rows of 9 inside the 176 x 166 screen: main slots 9-35 from y 84, the hotbar 0-8 at y 142.
        for (int i = 0; i < 36; i++) {
            slots.add(new Slot(inventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
        }
    }

    @Override
    protected void m_7856_() {
        leftPos = (f_96543_ - 176) / 2;
        topPos = (f_96544_ - 166) / 2;
    }

    /** Draws the slots' items and notes the slot under the pointer. */
    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        hoveredSlot = null;
        for (Slot slot : slots) {
            int x = leftPos + slot.x;
            int y = topPos + slot.y;
            if (slot.m_6657_()) f_96542_.m_115203_(slot.m_7993_(), x, y);
            if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) hoveredSlot = slot;
        }
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }
}
