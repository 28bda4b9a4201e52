/*
 * Drives each feature a player uses: the key bindings, per-world palette files, adding the hovered
 * item with V, the inventory sidebar, and the palette screen opened with R with its rename, sort,
 * take, grid and clear actions. Each test sets up a palette file with palettes(), acts through
 * keys, clicks and scrolls at fixed GUI coordinates, then checks the saved JSON and the lines a
 * frame printed.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.data.CityPalette;
import com.google.gson.Gson;

import java.util.List;

import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** One test a job of the README's list. */
class JobsTest extends GameTest {

    @Test
    void loadRegistersBothKeysWithTheirNames() {
        // Each entry is name, key code and conflict context: V acts only while a GUI is open, R
        // only in game.
        assertEquals(List.of("key.customitempalettes.add 86 GUI", "key.customitempalettes.open_menu 82 IN_GAME"),
                mc.keyMappings.stream().map(k -> k.name + " " + k.getKey().m_84873_() + " " + k.context).toList());
        assertTrue(mc.language.keySet().containsAll(List.of("key.customitempalettes.add",
                "key.customitempalettes.open_menu", "key.categories.customitempalettes")));
    }

    @Test
    void palettesAreKeptPerWorld() throws Exception {
        join("My World", null);
        openInventory();
        mc.click(10, 43, 0); // + New Palette
        // The space in "My World" becomes an underscore in the file name.
        assertEquals("New Palette 1", paletteName("My_World", 0));

        join("Other", null);
        openInventory();
        assertFalse(frame().stream().anyMatch(line -> line.contains("New Palette 1")));

        join("My World", null);
        openInventory();
        // Rejoining reloads the file, and the palette comes back selected: "> " prefix, green.
        assertTrue(frame().contains("text \"> New Palette 1\" at 5,42 color 00ff00"));
    }

    @Test
    void vAddsTheHoveredItemAndRemovesItAgain() throws Exception {
        join("W", palettes("A"));
        // The damage tag gives the stack data beyond its id, so the expected entry is whatever
        // CityPalette.addItem makes of the same stack.
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("diamond_sword")), 1,
                TagParser.m_129359_("{Damage:3}").tag);
        mc.f_91074_.m_150109_().f_35974_.set(0, stack);
        openInventory();
        // Over slot 0: its x is 125 + 8 = 133, hover range 132 to 149; its y is 37 + 142 = 179,
        // range 178 to 195.
        mc.moveMouse(134, 180);
        // The hovered slot is only noted while drawing, so a frame must come before the key.
        frame();

        mc.keyPress(V);
        CityPalette expected = new CityPalette();
        expected.addItem(stack);
        assertEquals(new Gson().toJsonTree(expected.items), items("W", 0));
        // The add prints a sound line, read now because the next frame() would clear output.
        assertTrue(mc.output.contains("sound f_12490_ volume 0.5 pitch 1.5"));

        // A second V on the same item takes it out again.
        mc.keyPress(V);
        assertEquals(0, items("W", 0).size());
    }

    @Test
    void sidebarSelectsAndAddsPalettes() throws Exception {
        join("W", palettes("A", "B"));
        openInventory();
        // Sidebar rows are 12 apart from y 42, so the click at 55 hits row B at 54.
        mc.click(10, 55, 0); // row B
        assertTrue(frame().containsAll(List.of("text \"Active Palette:\" at 5,30 color ffcc00",
                "text \"  A\" at 5,42 color aaaaaa", "text \"> B\" at 5,54 color 00ff00",
                "text \"+ New Palette\" at 5,66 color 00ffff")));

        // With two rows above, "+ New Palette" now sits at 66.
        mc.click(10, 67, 0);
        // The number is the palette count after adding: two palettes plus this one give 3, as 8
        // give 9 and 15 give 16 elsewhere.
        assertEquals("New Palette 3", paletteName("W", 2));
        assertTrue(frame().contains("text \"> New Palette 3\" at 5,66 color 00ff00"));
    }

    @Test
    void rOpensAndClosesThePaletteScreen() throws Exception {
        join("W", null);
        // With a screen open the second R goes to the screen, not to the key mappings, so the
        // close comes from the palette screen's own key handling.
        mc.keyPress(R);
        assertEquals("MainPaletteScreen", screen());
        mc.keyPress(R);
        assertNull(screen());
    }

    @Test
    void paletteScreenListsSelectsScrollsAndAdds() throws Exception {
        // Buttons are 24 apart from y 40, so seven rows (40 to 184) fit and P8 is left off.
        join("W", palettes("P1=stone", "P2", "P3", "P4", "P5", "P6", "P7", "P8"));
        mc.keyPress(R);
        List<String> frame = frame();
        assertTrue(frame.containsAll(List.of("button \"   > P1\" at 9,40 110x20 active", "item minecraft:stone x1 at 11,42",
                "button \"   P7\" at 9,184 110x20 active")));
        assertFalse(frame.stream().anyMatch(line -> line.startsWith("button \"   P8\"")));

        // One wheel step down over the list moves P2 to the top row, so the click at 41 selects
        // it.
        mc.scroll(50, 100, -1);
        mc.click(10, 41, 0);
        assertTrue(frame().contains("button \"   > P2\" at 9,40 110x20 active"));

        mc.click(320, 41, 0); // + New Palette
        assertEquals("New Palette 9", paletteName("W", 8));
        // The new, selected palette lands on the last visible row, and its label shows as "New
        // Palette...".
        assertTrue(frame().contains("button \"   > New Palette...\" at 9,184 110x20 active"));
    }

    @Test
    void renameSavesTheTrimmedName() throws Exception {
        join("W", palettes("A"));
        mc.keyPress(R);
        // The button at y 65 opens an edit box holding the current name.
        mc.click(320, 65, 0);
        assertTrue(frame().contains("editbox \"A\" at 113,100 200x20"));

        // Clicking the box focuses it; keys and typing only reach the focused widget, and
        // Backspace removes the "A".
        mc.click(120, 105, 0);
        mc.keyPress(259); // Backspace
        type(" Stones ");
        mc.click(120, 135, 0); // Save
        assertEquals("MainPaletteScreen", screen());
        assertEquals("Stones", paletteName("W", 0));
    }

    @Test
    void sortOrdersByTheReversedWords() throws Exception {
        join("W", palettes("A=oak_planks oak_log birch_planks"));
        mc.keyPress(R);
        mc.click(320, 159, 0);
        // Worked example: the ids read as "planks oak", "log oak" and "planks birch"; sorted, "log
        // oak" comes first, then "planks birch", then "planks oak".
        assertEquals(ids("oak_log birch_planks oak_planks"), items("W", 0));
    }

    @Test
    void takeGivesOneItemAndTakeAllOneOfEach() throws Exception {
        join("W", palettes("A=stone dirt"));
        // Taking items only works in creative; RulesTest checks survival.
        mc.f_91074_.creative = true;
        mc.keyPress(R);
        // The first grid cell; one stone goes to slot 0.
        mc.click(131, 42, 0);
        assertEquals("minecraft:stone x1", slot(0));

        // This frame lets the screen update Take All's state to the changed inventory before the
        // click.
        frame();
        mc.click(320, 207, 0); // Take All Items
        // Slot 0 already holds the earlier stone, so one of each item lands in slots 1 and 2 and
        // slot 3 stays empty.
        assertEquals(List.of("minecraft:stone x1", "minecraft:dirt x1", "minecraft:air x0"), List.of(slot(1), slot(2), slot(3)));
    }

    @Test
    void gridShowsTooltipsScrollsAndRemoves() throws Exception {
        // 101 items, dirt last, which is only visible after scrolling the grid.
        join("W", palettes("A=" + "stone ".repeat(100) + "dirt"));
        mc.keyPress(R);
        mc.moveMouse(131, 42);
        assertTrue(frame().contains("tooltip \"Stone\" at 131,42"));
        mc.moveMouse(320, 159);
        assertTrue(frame().contains("tooltip \"Groups items intelligently by type\" at 320,159"));
        mc.moveMouse(320, 183);
        assertTrue(frame().contains("tooltip \"All items in inventory will be deleted!\" at 320,183"));

        // One wheel step over the grid brings the last row, with dirt at 130,203, into view.
        mc.scroll(200, 100, -1);
        assertTrue(frame().contains("item minecraft:dirt x1 at 130,203"));
        // A right-click on a grid item removes it from the palette, leaving the 100 stones.
        mc.click(131, 204, 1);
        assertEquals(ids("stone ".repeat(100)), items("W", 0));
    }

    @Test
    void clearEmptiesTheInventoryInCreativeOnly() throws Exception {
        join("W", palettes("A"));
        give(0, "stone");
        give(35, "dirt");
        mc.keyPress(R);
        // In survival the Clear button at y 183 leaves the inventory untouched.
        mc.click(320, 183, 0);
        assertEquals("minecraft:stone x1", slot(0));

        mc.f_91074_.creative = true;
        mc.click(320, 183, 0);
        // The creative click empties every main slot, slots 0 and 35 included.
        assertTrue(mc.f_91074_.m_150109_().f_35974_.stream().allMatch(ItemStack::m_41619_));
    }
}
