// Stand-in of the game (1.18.2): the text colours the mod names.
package net.minecraft;

public enum ChatFormatting { DARK_RED, RED, GOLD, GREEN, AQUA, BLUE }
