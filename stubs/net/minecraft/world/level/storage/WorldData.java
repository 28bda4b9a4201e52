// Stand-in of the game (1.18.2): a world's data, here its level name.
package net.minecraft.world.level.storage;

public interface WorldData {
    String m_5462_();
}
