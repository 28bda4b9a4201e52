// Stand-in of the game's client (1.18.2): the open screen, the player and the world or server
// joined. Nothing is rendered: what a frame draws, and each sound played, is printed as a text line
// into output.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraftforge.fml.loading.FMLPaths;

public class Minecraft {
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static Minecraft instance;

    public Screen f_91080_;
    public LocalPlayer f_91074_;
    public MultiPlayerGameMode f_91072_;
    public final Font f_91062_ = new Font();
    public final ItemRenderer itemRenderer = new ItemRenderer();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<String, String> language = new HashMap<>();
    public final List<String> output = new ArrayList<>();
    private IntegratedServer server;
    private ServerData serverData;

    public Minecraft(Path gameDir) {
        instance = this;
        FMLPaths.loadAbsolutePaths(gameDir);
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public static void print(String format, Object... args) {
        instance.output.add(String.format(format, args));
    }

    public IntegratedServer m_91092_() {
        return server;
    }

    public ServerData m_91089_() {
        return serverData;
    }

    /** Opens the screen at the GUI's size, or closes the open one when null. */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, WIDTH, HEIGHT);
    }
}
