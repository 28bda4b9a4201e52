// Stand-in of the game (1.18.2): a key mapping, which counts the presses the game gives it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public final String name;
    public final KeyConflictContext context;
    public final String category;
    private final InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.context = context;
        this.key = new InputConstants.Key(keyCode);
        this.category = category;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    /** True once for each press counted. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** Counts a press of the key with this code, if it is this mapping's. */
    public void click(int keyCode) {
        if (key.m_84873_() == keyCode) clickCount++;
    }
}
