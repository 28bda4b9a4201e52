// Stand-in of the game (1.18.2): a string drawn is printed as a text line.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public class Font {
    public void m_92750_(PoseStack poseStack, String text, float x, float y, int color) {
        Minecraft.print("text \"%s\" at %.0f,%.0f color %06x", text, x, y, color);
    }

    public void m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        m_92750_(poseStack, text, x, y, color);
    }
}
