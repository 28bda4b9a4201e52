// Stand-in of the game (1.18.2): key codes.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /**
     * The game's enum also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }

    public static final class Key {
        private final int value;

        public Key(int value) {
            this.value = value;
        }

        public int m_84873_() {
            return value;
        }
    }
}
