/*
 * Base of both test classes: each test gets a new client on a JUnit temporary directory, and the
 * client's constructor loads the mod. Palette files live in that directory under citypalettes, one
 * JSON array per world or server. Helpers write such a file before join and parse it back with
 * Gson afterwards to check what the mod saved. Input goes through the client's key, click, scroll
 * and typing calls, and frame() returns the text lines one draw printed, so tests compare those
 * lines.
 */
package com.example.examplemod;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the game with the mod, as the launcher does, in a fresh game directory; the tests drive it
 * through the game's input and read the palette files and the frames drawn.
 */
abstract class GameTest {
    /**
     * GLFW key codes of V and R, the defaults the mod binds its add and open-menu keys to.
     */
    static final int V = 86;
    static final int R = 82;

    /**
     * A new empty directory per test, so palette files never carry over between tests.
     */
    @TempDir
    Path dir;
    Minecraft mc;

    @BeforeEach
    void start() throws Exception {
        // The constructor loads the mods, so the key mappings already exist when a test body
        // starts.
        mc = new Minecraft(dir);
    }

    /** Palettes as JSON, each "Name" or "Name=id id ...". */
    static String palettes(String... palettes) {
        // Worked example: "A=stone dirt" splits into "A" and "stone dirt" and becomes
        // {"name":"A","items":["minecraft:stone","minecraft:dirt"]}; a bare "A" gets an empty
        // items array. The limit of 2 keeps any later '=' in the item part.
        return Arrays.stream(palettes).map(p -> p.split("=", 2))
                .map(p -> "{\"name\":\"" + p[0] + "\",\"items\":" + ids(p.length > 1 ? p[1] : "") + "}")
                .collect(Collectors.joining(",", "[", "]"));
    }

    static JsonArray ids(String ids) {
        JsonArray array = new JsonArray();
        // An empty string splits into one empty piece and doubled spaces make more; the filter
        // drops them, so "" yields [].
        Arrays.stream(ids.split(" ")).filter(id -> !id.isEmpty()).forEach(id -> array.add("minecraft:" + id));
        return array;
    }

    /** Writes the world's palette file, when palettesJson is given, then joins the world. */
    void join(String world, String palettesJson) throws IOException {
        // With null the file from an earlier join, or none at all, stays as it is.
        if (palettesJson != null) {
            Files.createDirectories(dir.resolve("citypalettes"));
            Files.writeString(file(world), palettesJson);
        }
        // A null address makes this a singleplayer join by level name.
        mc.join(world, null);
    }

    Path file(String name) {
        return dir.resolve("citypalettes").resolve(name + ".json");
    }

    JsonArray saved(String name) throws IOException {
        return JsonParser.parseString(Files.readString(file(name))).getAsJsonArray();
    }

    JsonArray items(String name, int palette) throws IOException {
        return saved(name).get(palette).getAsJsonObject().getAsJsonArray("items");
    }

    String paletteName(String name, int palette) throws IOException {
        return saved(name).get(palette).getAsJsonObject().get("name").getAsString();
    }

    void openInventory() {
        // Opens an inventory screen whose init centres it in the 427 x 240 GUI: left 125, top 37.
        mc.m_91152_(new AbstractContainerScreen<>(mc.f_91074_.m_150109_()));
    }

    String screen() {
        return mc.f_91080_ == null ? null : mc.f_91080_.getClass().getSimpleName();
    }

    List<String> frame() {
        // Clearing first also drops lines printed by earlier actions, such as sounds, so tests
        // that check those read mc.output before the next frame.
        mc.output.clear();
        mc.frame();
        return new ArrayList<>(mc.output);
    }

    void give(int slot, String id) {
        // Puts a one-item stack of that id into the main inventory slot; the tests pass "air" to
        // empty a slot.
        mc.f_91074_.m_150109_().f_35974_.set(slot, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))));
    }

    String slot(int slot) {
        // Gives text such as "minecraft:stone x1", which the tests compare against.
        return mc.f_91074_.m_150109_().f_35974_.get(slot).toString();
    }

    void type(String text) {
        text.chars().forEach(c -> mc.type((char) c));
    }
}
