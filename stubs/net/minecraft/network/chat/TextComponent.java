// Stand-in of the game (1.18.2): a plain text; frames are text, so a style changes nothing.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class TextComponent {
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    public TextComponent m_130940_(ChatFormatting style) {
        return this;
    }

    public String getString() {
        return text;
    }
}
