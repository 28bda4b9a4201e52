// Stand-in of the game (1.18.2): nothing is rendered, so the render state calls do nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void m_69465_() {}

    public static void m_69482_() {}
}
