// Stand-in of the game (1.18.2): the singleplayer world joined; no world runs.
package net.minecraft.client.server;

import net.minecraft.world.level.storage.WorldData;

public class IntegratedServer {
    private final WorldData worldData;

    public IntegratedServer(String levelName) {
        this.worldData = () -> levelName;
    }

    public WorldData m_129910_() {
        return worldData;
    }
}
