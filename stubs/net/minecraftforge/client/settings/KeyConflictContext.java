// Stand-in of the loader (Forge 40): where a key mapping applies.
package net.minecraftforge.client.settings;

public enum KeyConflictContext { GUI, IN_GAME }
