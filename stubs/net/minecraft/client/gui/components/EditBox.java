// Stand-in of the game (1.18.2): a text box; while focused it takes typed characters and Backspace.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.TextComponent;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, TextComponent message) {
        super(x, y, width, height, message);
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        m_94144_(value);
    }

    public void m_94144_(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public String m_94155_() {
        return value;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Deletes the last character, not at a cursor as the game's box does.
        if (keyCode != 259 || value.isEmpty()) return false; // Backspace
        value = value.substring(0, value.length() - 1);
        return true;
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        // The game's box also drops disallowed characters.
        m_94144_(value + c);
        return true;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        Minecraft.print("editbox \"%s\" at %d,%d %dx%d", value, x, y, width, height);
    }
}
