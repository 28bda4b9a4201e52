// Stand-in of the game's client (1.18.2): it starts the loader, holds the open screen, the player
// and the world or server joined, and takes input the way the game delivers it. Nothing is
// rendered: what a frame draws, and each sound played, is printed as a text line into output.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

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
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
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
    private double mouseX;
    private double mouseY;

    /** Starts the game in gameDir and loads the mods on the class path. */
    public Minecraft(Path gameDir) throws Exception {
        instance = this;
        FMLPaths.loadAbsolutePaths(gameDir);
        ModLoader.load(this);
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

    /** Joins a singleplayer world by its level name, or else a server by its address. */
    public void join(String levelName, String address) {
        server = levelName != null ? new IntegratedServer(levelName) : null;
        serverData = levelName == null ? new ServerData(address) : null;
        f_91080_ = null;
        f_91074_ = new LocalPlayer();
        f_91072_ = new MultiPlayerGameMode(f_91074_);
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent());
    }

    /** A key press: to the open screen unless the event is canceled; with none, to the key mappings. */
    public void keyPress(int keyCode) {
        if (f_91080_ != null) {
            if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyboardKeyPressedEvent.Pre(f_91080_, keyCode))) {
                f_91080_.m_7933_(keyCode, 0, 0);
            }
        } else {
            keyMappings.forEach(mapping -> mapping.click(keyCode));
            MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        }
    }

    public void type(char c) {
        if (f_91080_ != null) f_91080_.m_5534_(c, 0);
    }

    public void moveMouse(double x, double y) {
        mouseX = x;
        mouseY = y;
    }

    /** A click at x, y (button 0 left, 1 right), given to the open screen unless the event is canceled. */
    public void click(double x, double y, int button) {
        moveMouse(x, y);
        if (f_91080_ != null && !MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseClickedEvent.Pre(f_91080_, x, y, button))) {
            f_91080_.m_6375_(x, y, button);
        }
    }

    /** The wheel turned at x, y, given to the open screen unless the event is canceled. */
    public void scroll(double x, double y, double delta) {
        moveMouse(x, y);
        if (f_91080_ != null && !MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseScrollEvent.Pre(f_91080_, x, y, delta))) {
            f_91080_.m_6050_(x, y, delta);
        }
    }

    /** Draws the open screen at the pointer, then posts the draw event. */
    public void frame() {
        if (f_91080_ == null) {
            print("no screen open");
            return;
        }
        print("screen %s", f_91080_.getClass().getSimpleName());
        PoseStack poseStack = new PoseStack();
        f_91080_.m_6305_(poseStack, (int) mouseX, (int) mouseY, 0);
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.DrawScreenEvent.Post(f_91080_, poseStack));
    }
}
