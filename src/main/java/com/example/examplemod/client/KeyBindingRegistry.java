/*
 * Builds the mod's two key mappings in one shared category and registers them with Forge. The add
 * key uses the GUI conflict context and the menu key the in-game one, so each is meant for its own
 * setting. Call register before anything reads the static fields, which stay null until then.
 */
package com.example.examplemod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyBindingRegistry {
    public static KeyMapping ADD_TO_PALETTE_KEY;
    public static KeyMapping OPEN_MAIN_MENU_KEY;

    public static void register() {
        ADD_TO_PALETTE_KEY = new KeyMapping(
                "key.customitempalettes.add",
                KeyConflictContext.GUI,
                InputConstants.Type.KEYSYM,
                86, // V Tuşu
                "key.categories.customitempalettes"
        );

        OPEN_MAIN_MENU_KEY = new KeyMapping(
                "key.customitempalettes.open_menu",
                KeyConflictContext.IN_GAME,
                InputConstants.Type.KEYSYM,
                82, // R Tuşu
                "key.categories.customitempalettes"
        );

        // Registering after both assignments means neither registered mapping is null.
        ClientRegistry.registerKeyBinding(ADD_TO_PALETTE_KEY);
        ClientRegistry.registerKeyBinding(OPEN_MAIN_MENU_KEY);
    }
}
