/*
 * Covers the edge cases behind the jobs: file names for servers, broken files, V with nothing to
 * add, sidebar scroll limits, rename checks, repeated deletes, sort order, and taking items in
 * survival, with a full inventory or with too many items. The tests use the same GameTest helpers
 * and coordinates as JobsTest, and some post Forge screen events directly to read whether the mod
 * cancels them.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

/** The rules, branches and error paths that the jobs rest on. */
class RulesTest extends GameTest {

    @Test
    void aServerFileIsNamedByItsAddress() {
        // A null level name makes this a server join; the colon of the address becomes an
        // underscore in the file name.
        mc.join(null, "localhost:25565");
        openInventory();
        // Adding a palette is what writes the file.
        mc.click(10, 43, 0);
        assertTrue(Files.exists(file("localhost_25565")));
    }

    @Test
    void aBrokenFileLoadsNoPalettesOfThePreviousWorld() throws Exception {
        join("A", palettes("Kept"));
        // Loading World A first puts "Kept" in memory; World B's file is not valid JSON.
        Files.writeString(file("B"), "{broken");
        join("B", null);
        openInventory();
        // The first row is "+ New Palette", so B starts with no palettes and none of A's carry
        // over.
        assertTrue(frame().contains("text \"+ New Palette\" at 5,42 color 00ffff"));
        mc.click(10, 43, 0);
        assertEquals(1, saved("B").size());
    }

    @Test
    void vPassesOverEmptySlotsAndIsConsumedWithNoPalettes() throws Exception {
        join("W", null);
        give(0, "stone");
        openInventory();
        // Slot 1's hover range starts at x 150 (151 - 1), and the slot holds nothing.
        mc.moveMouse(152, 180); // empty slot 1
        frame();
        // False means the event was not canceled, so V passes on to the screen when no item is
        // hovered.
        assertFalse(MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyboardKeyPressedEvent.Pre(mc.f_91080_, V)));

        mc.moveMouse(134, 180);
        frame();
        // Over the stone the mod cancels V even with no palette, but writes no file.
        assertTrue(MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyboardKeyPressedEvent.Pre(mc.f_91080_, V)));
        assertFalse(Files.exists(file("W")));
    }

    @Test
    void sidebarScrollsToTheNewPaletteAndStopsAtBothEnds() throws Exception {
        join("W", palettes(IntStream.rangeClosed(1, 15).mapToObj(i -> "P" + i).toArray(String[]::new)));
        openInventory();
        // 43 + 15 * 12 = 223, the "+ New Palette" row under fifteen rows 12 apart.
        mc.click(10, 43 + 15 * 12, 0); // + New Palette under 15 rows
        // The list scrolled one row, so that fifteen rows from 42 to 210 end with the new palette.
        assertTrue(frame().containsAll(List.of("text \"  P2\" at 5,42 color aaaaaa",
                "text \"> New Palette 16\" at 5,210 color 00ff00")));

        // Five steps either way overshoot; the list stops with P1 on top going up and P2 coming
        // back down.
        mc.scroll(50, 100, 5);
        assertTrue(frame().contains("text \"  P1\" at 5,42 color aaaaaa"));
        mc.scroll(50, 100, -5);
        assertTrue(frame().contains("text \"  P2\" at 5,42 color aaaaaa"));
    }

    /**
     * Forty Backspaces empty any name the box can hold; x 120 is Save, and x 220 is the button
     * that leaves the name unchanged.
     */
    private void rename(String text, boolean save) {
        mc.click(320, 65, 0);
        mc.click(120, 105, 0);
        IntStream.range(0, 40).forEach(i -> mc.keyPress(259)); // Backspace
        type(text);
        mc.click(save ? 120 : 220, 135, 0);
    }

    @Test
    void renameRefusesEmptyAndTakenNamesAndCapsTheLength() throws Exception {
        join("W", palettes("A", "Taken"));
        mc.keyPress(R);
        // Blank after trimming, then "Taken" in other case: neither is accepted.
        rename("   ", true);
        rename("TAKEN", true);
        rename("Dropped", false);
        assertEquals("A", paletteName("W", 0));
        assertEquals("MainPaletteScreen", screen());

        rename("x".repeat(40), true);
        // Forty characters typed, only the first 30 kept in the saved name.
        assertEquals("x".repeat(30), paletteName("W", 0));
    }

    @Test
    void deleteSelectsThePaletteAboveUntilNoneIsLeft() throws Exception {
        join("W", palettes("A", "B", "C"));
        mc.keyPress(R);
        // On the palette screen row B is the second button at y 64.
        mc.click(10, 65, 0); // B
        mc.click(320, 89, 0); // Delete Palette
        // Deleting B moves C up to index 1 and selects A, the palette above.
        assertEquals("C", paletteName("W", 1));
        assertTrue(frame().contains("button \"   > A\" at 9,40 110x20 active"));

        // Two more deletes empty the list, after which the screen draws a centred "No palettes
        // found!" line.
        mc.click(320, 89, 0);
        mc.click(320, 89, 0);
        assertEquals(0, saved("W").size());
        assertTrue(frame().stream().anyMatch(line -> line.startsWith("centred \"No palettes found!")));
    }

    @Test
    void sortKeepsTheWordOrderOfNamesWithOf() throws Exception {
        join("W", palettes("A=glass iron_block"));
        mc.keyPress(R);
        mc.click(320, 159, 0);
        // iron_block ends up ahead of glass.
        assertEquals(ids("iron_block glass"), items("W", 0));
    }

    @Test
    void takeAndTakeAllGiveNothingInSurvivalAndTakeFillsTheSelectedSlotWhenFull() throws Exception {
        join("W", palettes("A=stone"));
        mc.keyPress(R);
        mc.click(131, 42, 0);
        mc.click(320, 207, 0); // Take All Items
        // In survival neither take nor Take All puts anything into slot 0.
        assertEquals("minecraft:air x0", slot(0));

        mc.f_91074_.creative = true;
        IntStream.range(0, 36).forEach(i -> give(i, "dirt"));
        // With every main slot holding dirt and f_35977_ set to 4, the taken stone replaces the
        // dirt in slot 4.
        mc.f_91074_.m_150109_().f_35977_ = 4;
        mc.click(131, 42, 0);
        assertEquals("minecraft:stone x1", slot(4));
    }

    @Test
    void takeAllIsInactiveAndSaysWhyWhenTheItemsDoNotFit() throws Exception {
        // B's 37 items are one over the 36 the button allows.
        join("W", palettes("A=stone dirt", "B=" + "stone ".repeat(37)));
        mc.f_91074_.creative = true;
        // Bread fills slots 0 to 34, so only one slot is free for A's two items.
        IntStream.range(0, 35).forEach(i -> give(i, "bread"));
        mc.keyPress(R);
        mc.moveMouse(320, 207);
        frame(); // the button's state follows the inventory from the frame after
        assertTrue(frame().containsAll(List.of("button \"Take All Items\" at 319,206 100x20 inactive",
                "tooltip \"Not enough space in inventory.\" at 320,207")));
        mc.click(320, 207, 0);
        // Inactive widgets ignore clicks, so slot 35 stays empty.
        assertEquals("minecraft:air x0", slot(35));

        IntStream.range(0, 35).forEach(i -> give(i, "air"));
        mc.click(10, 65, 0); // B
        mc.moveMouse(320, 207);
        // With the inventory empty again, B fails only on its count, and the tooltip says so.
        assertTrue(frame().contains("tooltip \"You can only take 36 items at a time.\" at 320,207"));
    }
}
