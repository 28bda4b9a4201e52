// Stand-in of the game (1.18.2): nothing is rendered, so the pose stack carries nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {}
