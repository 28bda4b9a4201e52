/*
 * Edits the name of one palette chosen by index, then returns to the screen it was opened from.
 * m_7856_ loads the current name into a 30-character field; Save trims the text and stores it only
 * if it is non-empty, differs and no other palette has it ignoring case, then calls
 * PaletteManager.save(). Both Save and Cancel go back through m_7379_.
 */
package com.example.examplemod.gui;

import com.example.examplemod.data.PaletteManager;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;

public class RenamePaletteScreen extends Screen {
    private EditBox nameField;
    /**
     * Shown again by m_7379_ whether or not a name was stored.
     */
    private final Screen previousScreen;
    /**
     * Must be a valid index into PaletteManager.PALETTES whenever m_7856_ or Save runs.
     */
    private final int paletteIndex;

    public RenamePaletteScreen(Screen previousScreen, int paletteIndex) {
        super(new TextComponent("Rename Palette"));
        this.previousScreen = previousScreen;
        this.paletteIndex = paletteIndex;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Read again on each m_7856_ call; Save compares the new text against it.
        String currentName = PaletteManager.PALETTES.get(this.paletteIndex).name;

        this.nameField = new EditBox(this.f_96547_, this.f_96543_ / 2 - 100, this.f_96544_ / 2 - 20, 200, 20, new TextComponent("Palette Name"));
        this.nameField.m_94199_(30);
        this.nameField.m_94144_(currentName);
        this.m_142416_(this.nameField);

        // Empty, unchanged or duplicate names are dropped silently and the screen still closes.
        this.m_142416_(new Button(this.f_96543_ / 2 - 100, this.f_96544_ / 2 + 10, 98, 20, new TextComponent("Save"), (button) -> {
            String newName = this.nameField.m_94155_().trim();
            if (!newName.isEmpty() && !newName.equals(currentName)) {
                // The match ignores case and checks every other palette, so a change only in
                // letter case is kept.
                boolean exists = PaletteManager.PALETTES.stream().anyMatch(p -> p != PaletteManager.PALETTES.get(this.paletteIndex) && p.name.equalsIgnoreCase(newName));
                if (!exists) {
                    PaletteManager.PALETTES.get(this.paletteIndex).name = newName;
                    PaletteManager.save();
                }
            }
            this.m_7379_();
        }));

        this.m_142416_(new Button(this.f_96543_ / 2 + 2, this.f_96544_ / 2 + 10, 98, 20, new TextComponent("Cancel"), (button) -> {
            this.m_7379_();
        }));
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 40, 0xFFFFFF);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        // With a null f_96541_ nothing happens and this screen stays open.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(previousScreen);
        }
    }
}
