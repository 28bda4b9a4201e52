/*
 * Shows a creative-mode palette editor with three areas: a scrollable list of palettes from
 * PaletteManager.PALETTES on the left, the selected palette's items in a ten-column grid, and
 * action buttons on the right. m_7856_ builds the buttons from the current scroll and selection,
 * and each button that changes the list or the selection calls m_169413_ and then m_7856_ again so
 * labels and positions follow. m_6305_ draws the frame, icons and grid, m_6375_ turns clicks on
 * grid cells into gives or removals, and m_6050_ moves either scroll. Every change to a palette is
 * followed by PaletteManager.save().
 */
package com.example.examplemod.gui;

import com.example.examplemod.client.KeyBindingRegistry;
import com.example.examplemod.data.CityPalette;
import com.example.examplemod.data.PaletteManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MainPaletteScreen extends Screen {

    /**
     * Static, so the selection outlives one screen instance; m_7856_ clamps it when the list has
     * shrunk since it was set.
     */
    public static int selectedPaletteIndex = 0;
    /**
     * Index of the first palette button shown; m_6050_ keeps it between 0 and the list size minus
     * the visible count.
     */
    private int paletteScroll = 0;
    /**
     * First grid row drawn, counted in rows of ten items; reset to 0 whenever the selected palette
     * changes.
     */
    private int itemScroll = 0;
    /**
     * Kept in a field so m_6305_ can set its f_93623_ flag each frame from the free-slot count.
     */
    private Button takeAllButton;

    public MainPaletteScreen() {
        super(new TextComponent("Custom Item Palettes"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Clamps only when the list is non-empty: with 5 palettes and index 7 the index becomes 4;
        // on an empty list the index is left alone and the item buttons below are skipped.
        if (!PaletteManager.PALETTES.isEmpty() && selectedPaletteIndex >= PaletteManager.PALETTES.size()) {
            selectedPaletteIndex = Math.max(0, PaletteManager.PALETTES.size() - 1);
        }

        // The 430-pixel frame is centred horizontally; m_6305_, m_6375_ and m_6050_ repeat this
        // arithmetic, so the numbers must change together.
        int guiWidth = 430;
        int guiLeft = (this.f_96543_ - guiWidth) / 2;
        int leftX = guiLeft + 10;
        int rightBtnX = guiLeft + 320;
        int leftBtnWidth = 110;
        int rightBtnWidth = 100;

        // Palette List Buttons
        int maxVisiblePalettes = Math.max(1, (this.f_96544_ - 60) / 24);
        // Buttons start at y 40 and step 24; the visible count is (height - 60) / 24 with a floor
        // of 1, so a height of 300 shows 10 buttons.
        int buttonY = 40;

        int startPalette = paletteScroll;
        // The window is paletteScroll up to paletteScroll + visible, cut at the list size; scroll
        // 3 with 10 visible and 8 palettes gives indices 3 to 7.
        int endPalette = Math.min(PaletteManager.PALETTES.size(), paletteScroll + maxVisiblePalettes);

        for (int i = startPalette; i < endPalette; i++) {
            // Copied into a final local so each lambda keeps its own button's index.
            final int index = i;
            CityPalette palette = PaletteManager.PALETTES.get(i);
            // Three leading spaces leave room for the icon m_6305_ draws at leftX + 2; the
            // selected palette gets a "> " marker.
            String btnText = "   " + (i == selectedPaletteIndex ? "> " : "") + palette.name;
            // The spaces and marker count toward the 16 characters, so a selected palette shows at
            // most 11 characters of its name before "...".
            if (btnText.length() > 16) btnText = btnText.substring(0, 16) + "...";

            // Clicking selects this palette, resets the item scroll and rebuilds the widgets so
            // the marker moves.
            this.m_142416_(new Button(leftX, buttonY, leftBtnWidth, 20, new TextComponent(btnText), (button) -> {
                selectedPaletteIndex = index;
                this.itemScroll = 0;
                this.m_169413_();
                this.m_7856_();
            }));
            buttonY += 24;
        }

        // Right side buttons
        this.m_142416_(new Button(rightBtnX, 40, rightBtnWidth, 20, new TextComponent("+ New Palette").m_130940_(ChatFormatting.AQUA), (button) -> {
            // The number is the list size plus one, so after a deletion it can repeat an existing
            // name; 3 palettes give "New Palette 4".
            int nextNumber = PaletteManager.PALETTES.size() + 1;
            String autoName = "New Palette " + nextNumber;
            CityPalette newPalette = new CityPalette(autoName, "minecraft:stone");
            PaletteManager.PALETTES.add(newPalette);
            PaletteManager.save();
            // Selects the new last entry and scrolls so it sits at the bottom of the visible
            // window.
            selectedPaletteIndex = PaletteManager.PALETTES.size() - 1;
            this.paletteScroll = Math.max(0, PaletteManager.PALETTES.size() - maxVisiblePalettes);
            this.itemScroll = 0;
            this.m_169413_();
            this.m_7856_();
        }));

        this.m_142416_(new Button(rightBtnX, 64, rightBtnWidth, 20, new TextComponent("Rename Palette").m_130940_(ChatFormatting.GOLD), (button) -> {
            // RenamePaletteScreen receives this screen to return to and the index of the palette
            // to rename.
            if (this.f_96541_ != null && !PaletteManager.PALETTES.isEmpty()) {
                this.f_96541_.m_91152_(new RenamePaletteScreen(this, selectedPaletteIndex));
            }
        }));

        this.m_142416_(new Button(rightBtnX, 88, rightBtnWidth, 20, new TextComponent("Delete Palette").m_130940_(ChatFormatting.RED), (button) -> {
            if (!PaletteManager.PALETTES.isEmpty()) {
                // Removes the selected entry and moves the index back one; deleting index 0 keeps
                // index 0, which now holds the next palette.
                PaletteManager.PALETTES.remove(selectedPaletteIndex);
                PaletteManager.save();
                selectedPaletteIndex = Math.max(0, selectedPaletteIndex - 1);

                // Caps the scroll at the new maximum, then pulls it back so the selected palette
                // is never above the window.
                this.paletteScroll = Math.min(this.paletteScroll, Math.max(0, PaletteManager.PALETTES.size() - maxVisiblePalettes));
                if (this.paletteScroll > selectedPaletteIndex) this.paletteScroll = selectedPaletteIndex;

                this.itemScroll = 0;
                this.m_169413_();
                this.m_7856_();
            }
        }));

        // Item action buttons (only shown when palettes exist)
        if (!PaletteManager.PALETTES.isEmpty()) {
            // The three item buttons capture this palette object; they stay correct because every
            // selection change rebuilds them.
            CityPalette currentPalette = PaletteManager.PALETTES.get(selectedPaletteIndex);
            // The rows at height - 82, - 58 and - 34 must match the tooltip bands checked in
            // m_6305_.
            this.m_142416_(new Button(rightBtnX, this.f_96544_ - 82, rightBtnWidth, 20, new TextComponent("Sort Items").m_130940_(ChatFormatting.BLUE), (button) -> {
                // Names are trimmed and compared ignoring case; names without " of " have their
                // words reversed, so "Oak Planks" sorts as "Planks Oak" next to "Planks Spruce",
                // while "Block of Iron" keeps its order. Both entries are parsed again on each
                // comparison.
                currentPalette.items.sort((item1, item2) -> {
                    ItemStack stack1 = getItemFromData(item1);
                    ItemStack stack2 = getItemFromData(item2);
                    String name1 = stack1.m_41786_().getString().trim();
                    String name2 = stack2.m_41786_().getString().trim();

                    String key1 = name1;
                    String key2 = name2;

                    // Reverse the word order of names without " of " for sorting
                    if (!name1.toLowerCase().contains(" of ")) {
                        String[] w1 = name1.split(" ");
                        StringBuilder r1 = new StringBuilder();
                        for (int k = w1.length - 1; k >= 0; k--) r1.append(w1[k]).append(" ");
                        key1 = r1.toString().trim();
                    }

                    if (!name2.toLowerCase().contains(" of ")) {
                        String[] w2 = name2.split(" ");
                        StringBuilder r2 = new StringBuilder();
                        for (int k = w2.length - 1; k >= 0; k--) r2.append(w2[k]).append(" ");
                        key2 = r2.toString().trim();
                    }

                    return key1.compareToIgnoreCase(key2);
                });
                // The new order is saved at once; no rebuild is needed because the grid reads the
                // list every frame.
                PaletteManager.save();

                // Play sound feedback
                if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                    this.f_96541_.f_91074_.m_5496_(SoundEvents.f_12490_, 0.5F, 1.5F);
                }
            }));

            // Clear Inventory button
            this.m_142416_(new Button(rightBtnX, this.f_96544_ - 58, rightBtnWidth, 20, new TextComponent("Clear Inventory").m_130940_(ChatFormatting.DARK_RED), (button) -> {
                // Runs only when m_7500_ is true; each slot is emptied in the client inventory and
                // the same empty stack is sent through f_91072_.
                if (this.f_96541_ != null && this.f_96541_.f_91074_ != null && this.f_96541_.f_91074_.m_7500_()) {
                    // Clear inventory slots (0-35: main inventory and hotbar)
                    for (int j = 0; j < 36; j++) {
                        this.f_96541_.f_91074_.m_150109_().f_35974_.set(j, ItemStack.f_41583_);

                        // Send packet to server
                        int packetSlot = j < 9 ? j + 36 : j;
                        if (this.f_96541_.f_91072_ != null) {
                            this.f_96541_.f_91072_.m_105241_(ItemStack.f_41583_, packetSlot);
                        }
                    }

                    // Play sound feedback
                    this.f_96541_.f_91074_.m_5496_(SoundEvents.f_11913_, 0.3F, 1.5F);
                }
            }));

            // Take All button
            takeAllButton = new Button(rightBtnX, this.f_96544_ - 34, rightBtnWidth, 20, new TextComponent("Take All Items").m_130940_(ChatFormatting.GREEN), (button) -> {
                // Only creative mode may create items, as with the left click and Clear Inventory.
                if (this.f_96541_ == null || this.f_96541_.f_91074_ == null || !this.f_96541_.f_91074_.m_7500_()) return;
                // All or nothing: a palette of 12 items with 10 free slots gives nothing at all.
                int emptySlots = getEmptySlotCount();

                // Check if we can fit all items
                if (currentPalette.items.size() > 36 || currentPalette.items.size() > emptySlots) {
                    return; // Can't take all items
                }

                for (String itemData : currentPalette.items) {
                    // Each entry gives one copy with count 1, whatever count its stored data held.
                    ItemStack stackToGive = getItemFromData(itemData).m_41777_();
                    stackToGive.m_41764_(1);
                    if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                        // Find next empty slot in main inventory (slots 0-35)
                        int emptySlot = -1;
                        // The search runs again for each item because the previous item filled the
                        // slot found last time.
                        for (int j = 0; j < 36; j++) {
                            if (this.f_96541_.f_91074_.m_150109_().f_35974_.get(j).m_41619_()) {
                                emptySlot = j;
                                break;
                            }
                        }

                        // When f_91072_ is null the item is neither placed nor sent.
                        if (emptySlot != -1 && this.f_96541_.f_91072_ != null) {
                            // Set in client inventory
                            this.f_96541_.f_91074_.m_150109_().f_35974_.set(emptySlot, stackToGive);

                            // Send packet to server
                            int packetSlot = emptySlot < 9 ? emptySlot + 36 : emptySlot;
                            this.f_96541_.f_91072_.m_105241_(stackToGive, packetSlot);
                        }
                    }
                }

                // Play sound feedback
                if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                    this.f_96541_.f_91074_.m_5496_(SoundEvents.f_12275_, 0.5F, 1.5F);
                }
            });
            this.m_142416_(takeAllButton);
        }
    }

    /**
     * Counts empty slots 0 to 35; with no player it returns 0, which greys out Take All.
     */
    private int getEmptySlotCount() {
        int emptySlots = 0;
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            for (int j = 0; j < 36; j++) {
                if (this.f_96541_.f_91074_.m_150109_().f_35974_.get(j).m_41619_()) {
                    emptySlots++;
                }
            }
        }
        return emptySlots;
    }

    /**
     * Each entry is read first as item NBT text and, on any exception, as a plain registry id; a
     * null lookup returns ItemStack.f_41583_, which callers screen out with m_41619_.
     */
    private ItemStack getItemFromData(String itemData) {
        try {
            CompoundTag tag = TagParser.m_129359_(itemData);
            return ItemStack.m_41712_(tag);
        } catch (Exception e) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemData));
            if (item != null) return new ItemStack(item);
            return ItemStack.f_41583_;
        }
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // Frame, headings and hint are drawn before super.m_6305_ so the widgets appear over them;
        // icons, grid and tooltips come after.
        this.m_7333_(poseStack);

        // Main GUI Frame
        int guiWidth = 430;
        // The frame runs from y 10 to 10 pixels above the bottom; white top and left edges and
        // dark bottom and right edges give a raised border.
        int guiHeight = this.f_96544_ - 20;
        int guiLeft = (this.f_96543_ - guiWidth) / 2;
        int guiTop = 10;

        m_93172_(poseStack, guiLeft, guiTop, guiLeft + guiWidth, guiTop + guiHeight, 0xFFC6C6C6);
        m_93172_(poseStack, guiLeft, guiTop, guiLeft + guiWidth, guiTop + 2, 0xFFFFFFFF);
        m_93172_(poseStack, guiLeft, guiTop, guiLeft + 2, guiTop + guiHeight, 0xFFFFFFFF);
        m_93172_(poseStack, guiLeft, guiTop + guiHeight - 2, guiLeft + guiWidth, guiTop + guiHeight, 0xFF555555);
        m_93172_(poseStack, guiLeft + guiWidth - 2, guiTop, guiLeft + guiWidth, guiTop + guiHeight, 0xFF555555);

        this.f_96547_.m_92883_(poseStack, "Palettes", guiLeft + 10, guiTop + 10, 0x404040);
        this.f_96547_.m_92883_(poseStack, "Actions", guiLeft + 320, guiTop + 10, 0x404040);

        if (!PaletteManager.PALETTES.isEmpty()) {
            CityPalette selectedPalette = PaletteManager.PALETTES.get(selectedPaletteIndex);
            this.f_96547_.m_92883_(poseStack, selectedPalette.name, guiLeft + 130, guiTop + 10, 0x404040);
        }

        m_93208_(poseStack, this.f_96547_, "Left Click: Take 1 | Right Click: Remove", this.f_96543_ / 2, this.f_96544_ - 12, 0x555555);

        super.m_6305_(poseStack, mouseX, mouseY, partialTick);

        // With no palettes only the message is drawn, which also keeps get(selectedPaletteIndex)
        // from running on an empty list.
        if (PaletteManager.PALETTES.isEmpty()) {
            m_93215_(poseStack, this.f_96547_, new TextComponent("No palettes found! Open Creative Inventory to create one."), this.f_96543_ / 2, this.f_96544_ / 2, 0xFF5555);
            return;
        }

        int leftBtnX = guiLeft + 10;
        int rightBtnX = guiLeft + 320;
        int btnWidth = 100;
        CityPalette selectedPalette = PaletteManager.PALETTES.get(selectedPaletteIndex);
        int emptySlots = getEmptySlotCount();

        // Update Take All button state
        if (takeAllButton != null) {
            // Uses the Take All handler's limits, so the button is greyed out whenever a click
            // would be refused for lack of space.
            boolean canTakeAll = selectedPalette.items.size() <= 36 && selectedPalette.items.size() <= emptySlots;
            takeAllButton.f_93623_ = canTakeAll;
        }

        // Tooltips for sort button
        if (mouseX >= rightBtnX && mouseX < rightBtnX + btnWidth &&
                mouseY >= this.f_96544_ - 82 && mouseY < this.f_96544_ - 62) {
            // The band from height - 82 to height - 62 matches the Sort button's rectangle set in
            // m_7856_.
            this.m_96602_(poseStack, new TextComponent("Groups items intelligently by type").m_130940_(ChatFormatting.BLUE), mouseX, mouseY);
        }

        // Tooltip for Clear Inventory button
        if (mouseX >= rightBtnX && mouseX < rightBtnX + btnWidth &&
                mouseY >= this.f_96544_ - 58 && mouseY < this.f_96544_ - 38) {
            this.m_96602_(poseStack, new TextComponent("All items in inventory will be deleted!").m_130940_(ChatFormatting.RED), mouseX, mouseY);
        }

        // Tooltip for Take All button
        if (mouseX >= rightBtnX && mouseX < rightBtnX + btnWidth &&
                mouseY >= this.f_96544_ - 34 && mouseY < this.f_96544_ - 14) {
            // Only explains why Take All is refused; no tooltip is shown when it can be used.
            if (selectedPalette.items.size() > 36) {
                this.m_96602_(poseStack, new TextComponent("You can only take 36 items at a time."), mouseX, mouseY);
            } else if (selectedPalette.items.size() > emptySlots) {
                this.m_96602_(poseStack, new TextComponent("Not enough space in inventory."), mouseX, mouseY);
            }
        }

        // 1. Render Palette Icons
        int maxVisiblePalettes = Math.max(1, (this.f_96544_ - 60) / 24);
        // Uses the button list's start, step and window, so each icon lands at the left edge of
        // its button.
        int iconY = 40;

        int startPalette = paletteScroll;
        int endPalette = Math.min(PaletteManager.PALETTES.size(), paletteScroll + maxVisiblePalettes);

        for (int i = startPalette; i < endPalette; i++) {
            CityPalette palette = PaletteManager.PALETTES.get(i);
            if (!palette.items.isEmpty()) {
                // A palette's first entry is its icon; an empty palette or an unreadable first
                // entry shows none.
                ItemStack firstItem = getItemFromData(palette.items.get(0));
                if (!firstItem.m_41619_()) {
                    this.f_96542_.m_115203_(firstItem, leftBtnX + 2, iconY + 2);
                }
            }
            iconY += 24;
        }

        // 2. Render Inventory Grid
        int startX = guiLeft + 130;
        int startY = 40;
        int cols = 10;
        // Rows shown are (height - 60) / 18 with a floor of 1; a height of 240 gives 10 rows of 10
        // cells.
        int maxVisibleRows = Math.max(1, (this.f_96544_ - 60) / 18);

        // Draw background slots
        for (int row = 0; row < maxVisibleRows; row++) {
            for (int col = 0; col < cols; col++) {
                int x = startX + (col * 18);
                int y = startY + (row * 18);

                m_93172_(poseStack, x, y, x + 18, y + 18, 0xFF8B8B8B);
                m_93172_(poseStack, x, y, x + 18, y + 1, 0xFF373737);
                m_93172_(poseStack, x, y, x + 1, y + 18, 0xFF373737);
                m_93172_(poseStack, x + 17, y, x + 18, y + 18, 0xFFFFFFFF);
                m_93172_(poseStack, x, y + 17, x + 18, y + 18, 0xFFFFFFFF);
            }
        }

        // Draw Items in Grid
        List<String> items = selectedPalette.items;
        ItemStack hoveredItemForTooltip = null;

        for (int i = 0; i < items.size(); i++) {
            // Item i sits at row i / 10 and column i % 10, so item 23 is at row 2, column 3; only
            // rows inside the scroll window are drawn, shifted up by itemScroll.
            int row = i / cols;
            int col = i % cols;

            if (row >= this.itemScroll && row < this.itemScroll + maxVisibleRows) {
                ItemStack stack = getItemFromData(items.get(i));
                if (!stack.m_41619_()) {
                    // The +1 puts the 16-pixel icon inside the 18-pixel cell border.
                    int x = startX + (col * 18) + 1;
                    int y = startY + ((row - this.itemScroll) * 18) + 1;

                    this.f_96542_.m_115203_(stack, x, y);

                    // Hover highlight
                    if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                        // The translucent white fill is wrapped in the m_69465_ and m_69482_
                        // calls.
                        RenderSystem.m_69465_();
                        m_93172_(poseStack, x, y, x + 16, y + 16, 0x80FFFFFF);
                        RenderSystem.m_69482_();
                        hoveredItemForTooltip = stack;
                    }
                }
            }
        }

        // Drawn after the whole grid so no later cell covers the tooltip.
        if (hoveredItemForTooltip != null) {
            this.m_6057_(poseStack, hoveredItemForTooltip, mouseX, mouseY);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // With no palettes, clicks go straight to the widgets.
        if (PaletteManager.PALETTES.isEmpty()) return super.m_6375_(mouseX, mouseY, button);

        int guiWidth = 430;
        int guiLeft = (this.f_96543_ - guiWidth) / 2;

        CityPalette selectedPalette = PaletteManager.PALETTES.get(selectedPaletteIndex);
        List<String> items = selectedPalette.items;
        // Same geometry as m_6305_, so hit tests line up with the drawn cells.
        int startX = guiLeft + 130;
        int startY = 40;
        int cols = 10;
        int maxVisibleRows = Math.max(1, (this.f_96544_ - 60) / 18);

        for (int i = 0; i < items.size(); i++) {
            int row = i / cols;
            int col = i % cols;

            if (row >= itemScroll && row < itemScroll + maxVisibleRows) {
                int x = startX + (col * 18) + 1;
                int y = startY + ((row - itemScroll) * 18) + 1;

                if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                    if (button == 0) { // Left click - take 1
                        ItemStack originalStack = getItemFromData(items.get(i));
                        // Gives one copy only for a readable item while m_7500_ is true; otherwise
                        // the click falls through to the widgets.
                        if (!originalStack.m_41619_() && this.f_96541_ != null && this.f_96541_.f_91074_ != null && this.f_96541_.f_91074_.m_7500_()) {
                            ItemStack stackToGive = originalStack.m_41777_();
                            stackToGive.m_41764_(1);

                            // When m_36062_ reports -1, the item is sent to slot f_35977_ + 36
                            // instead.
                            int invSlot = this.f_96541_.f_91074_.m_150109_().m_36062_();
                            if (invSlot != -1) {
                                // Same slot mapping as Clear Inventory: 0 to 8 become 36 to 44.
                                int packetSlot = invSlot < 9 ? invSlot + 36 : invSlot;
                                if (this.f_96541_.f_91072_ != null) this.f_96541_.f_91072_.m_105241_(stackToGive, packetSlot);
                            } else {
                                int selectedSlot = this.f_96541_.f_91074_.m_150109_().f_35977_ + 36;
                                if (this.f_96541_.f_91072_ != null) this.f_96541_.f_91072_.m_105241_(stackToGive, selectedSlot);
                            }
                            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_12490_, 0.5F, 1.5F);
                            return true;
                        }
                    } else if (button == 1) { // Right click - remove item
                        // Removes by index and returns at once, so the loop never continues over
                        // the shifted list.
                        items.remove(i);
                        PaletteManager.save();
                        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_12018_, 0.5F, 1.0F);
                        }
                        return true;
                    }
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int guiWidth = 430;
        int guiLeft = (this.f_96543_ - guiWidth) / 2;

        // Left of guiLeft + 120 scrolls the palette list, elsewhere the grid; delta is subtracted,
        // so a delta of 1 moves one step toward the top.
        if (mouseX < guiLeft + 120) {
            int maxVisiblePalettes = Math.max(1, (this.f_96544_ - 60) / 24);
            int maxScroll = Math.max(0, PaletteManager.PALETTES.size() - maxVisiblePalettes);
            this.paletteScroll = (int) (this.paletteScroll - delta);
            if (this.paletteScroll < 0) this.paletteScroll = 0;
            if (this.paletteScroll > maxScroll) this.paletteScroll = maxScroll;
            // Only the palette side rebuilds widgets, because button positions come from
            // paletteScroll; the grid reads itemScroll each frame.
            this.m_169413_();
            this.m_7856_();
        } else {
            if (!PaletteManager.PALETTES.isEmpty()) {
                CityPalette selectedPalette = PaletteManager.PALETTES.get(selectedPaletteIndex);
                // Rows needed are item count / 10 rounded up: 25 items give 3 rows, so with 10
                // visible rows the scroll stays at 0.
                int totalRows = (int) Math.ceil(selectedPalette.items.size() / 10.0);
                int maxVisibleRows = Math.max(1, (this.f_96544_ - 60) / 18);
                int maxScroll = Math.max(0, totalRows - maxVisibleRows);

                this.itemScroll = (int) (this.itemScroll - delta);
                if (this.itemScroll < 0) this.itemScroll = 0;
                if (this.itemScroll > maxScroll) this.itemScroll = maxScroll;
            }
        }
        // Reports every scroll as handled, over either side.
        return true;
    }

    @Override
    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // The key bound to OPEN_MAIN_MENU_KEY closes this screen; other keys get the default
        // handling.
        if (pKeyCode == KeyBindingRegistry.OPEN_MAIN_MENU_KEY.getKey().m_84873_()) {
            this.m_7379_();
            return true;
        }
        return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }
}
