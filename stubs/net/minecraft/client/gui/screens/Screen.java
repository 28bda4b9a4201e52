// Stand-in of the game (1.18.2): a screen keeps its widgets, gives them clicks, keys and typing,
// closes on Escape and draws them; what is drawn is printed as text lines.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.ItemStack;

public class Screen {
    public final TextComponent f_96539_;
    public Minecraft f_96541_;
    public Font f_96547_;
    public ItemRenderer f_96542_;
    public int f_96543_;
    public int f_96544_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(TextComponent title) {
        this.f_96539_ = title;
    }

    /** Sets the screen up for the game and its size, then builds it (Minecraft.m_91152_ calls it). */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96542_ = minecraft.itemRenderer;
        f_96543_ = width;
        f_96544_ = height;
        focused = null;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_169413_() {
        widgets.clear();
    }

    public AbstractWidget m_7222_() {
        return focused;
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    /** Gives the click to the widget under the pointer, which takes the focus. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets) {
            if (widget.m_6375_(mouseX, mouseY, button)) {
                focused = widget;
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolls never reach a widget here; the game's screen passes them to the child under the
     * pointer.
     */
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; the game's screen first asks shouldCloseOnEsc and also moves
        // focus with Tab.
        if (keyCode == 256) { // Escape
            m_7379_();
            return true;
        }
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    public boolean m_5534_(char c, int modifiers) {
        return focused != null && focused.m_5534_(c, modifiers);
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public void m_7333_(PoseStack poseStack) {}

    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {}

    public static void m_93215_(PoseStack poseStack, Font font, TextComponent text, int x, int y, int color) {
        m_93208_(poseStack, font, text.getString(), x, y, color);
    }

    public static void m_93208_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
        Minecraft.print("centred \"%s\" at %d,%d color %06x", text, x, y, color);
    }

    public void m_96602_(PoseStack poseStack, TextComponent text, int x, int y) {
        Minecraft.print("tooltip \"%s\" at %d,%d", text.getString(), x, y);
    }

    /**
     * Shows only the item's name; the game's screen shows its whole tooltip from
     * getTooltipFromItem.
     */
    protected void m_6057_(PoseStack poseStack, ItemStack stack, int x, int y) {
        m_96602_(poseStack, stack.m_41786_(), x, y);
    }
}
