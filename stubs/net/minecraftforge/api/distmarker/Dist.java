// Stand-in of the loader (Forge 40): the sides a class is for.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
