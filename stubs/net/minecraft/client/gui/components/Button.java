// Stand-in of the game (1.18.2): a button runs its action when clicked while active; drawn as a text line.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.TextComponent;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    public Button(int x, int y, int width, int height, TextComponent message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    protected void onClick() {
        onPress.onPress(this);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        Minecraft.print("button \"%s\" at %d,%d %dx%d %s", message.getString(), x, y, width, height,
                f_93623_ ? "active" : "inactive");
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
