/*
 * Adds a palette sidebar to any AbstractContainerScreen and ties it to PaletteManager's shared
 * list. The list is loaded on login. The add key toggles the hovered stack's tag string in the
 * selected palette. Left clicks select a palette or append a new one, and the wheel moves the
 * shared activePaletteScroll offset. Drawing, clicking and scrolling each recompute the same
 * layout (title at y 30, 12-pixel rows, screen height minus 60 for the visible rows), so any
 * layout change must be made in all three. Each change to the list is written back at once with
 * PaletteManager.save.
 */
package com.example.examplemod.events;

import com.example.examplemod.client.KeyBindingRegistry;
import com.example.examplemod.data.CityPalette;
import com.example.examplemod.data.PaletteManager;
import com.example.examplemod.gui.MainPaletteScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "customitempalettes", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientEvents {

    /**
     * Index of the first palette row shown. Both the draw and click handlers read it, so their
     * rows line up.
     */
    public static int activePaletteScroll = 0;

    @SubscribeEvent
    public static void onPlayerJoin(ClientPlayerNetworkEvent.LoggedInEvent event) {
        // Each login reloads from the file for the world or server just joined, replacing the
        // previous list.
        PaletteManager.load();
    }

    /**
     * Tuş V fonksiyonu. Envanter/konteyner ekranı açıkken üzerine gelinen eşyayı aktif palete ekler ya da çıkarır.
     */
    @SubscribeEvent
    public static void onKeyboardInput(ScreenEvent.KeyboardKeyPressedEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        // Acts only while f_91080_ holds a container screen; on any other screen the key is left
        // alone.
        if (mc.f_91080_ instanceof AbstractContainerScreen<?> screen) {
            // Chat, Anvil vb de yanlış basmamak için e.g. text-kutucuklarını algıla
            if (screen.m_7222_() instanceof EditBox) return;

            // Compares the raw key code with the mapping's current key, so a rebound key still
            // works.
            if (event.getKeyCode() == KeyBindingRegistry.ADD_TO_PALETTE_KEY.getKey().m_84873_()) {
                Slot hoveredSlot = screen.getSlotUnderMouse();
                // On an empty area, or a slot where m_6657_ is false, the event is not cancelled
                // and the key passes on.
                if (hoveredSlot != null && hoveredSlot.m_6657_()) {
                    ItemStack hoveredItem = hoveredSlot.m_7993_();

                    // With no palettes nothing is stored, but the key press is still consumed
                    // below.
                    if(!PaletteManager.PALETTES.isEmpty()) {
                        // Falls back to the first palette when the shared index is past the end;
                        // for example, index 3 with 2 palettes becomes 0.
                        if(MainPaletteScreen.selectedPaletteIndex >= PaletteManager.PALETTES.size()) {
                             MainPaletteScreen.selectedPaletteIndex = 0;
                        }
                        CityPalette activePalette = PaletteManager.PALETTES.get(MainPaletteScreen.selectedPaletteIndex);

                        // Builds the same string form as CityPalette.addItem, so entries match
                        // whichever path stored them.
                        CompoundTag tag = new CompoundTag();
                        hoveredItem.m_41739_(tag);
                        String itemData = tag.toString();

                        // EĞER varsa çıkar, YOKSA ekle sistemi !
                        if (activePalette.items.contains(itemData)) {
                            // Removes the first equal string; both branches save at once so the
                            // file follows each toggle.
                            activePalette.items.remove(itemData);
                            PaletteManager.save();
                            if (mc.f_91074_ != null) {
                                mc.f_91074_.m_5496_(SoundEvents.f_12018_, 0.5F, 1.0F); // Remove Sound
                            }
                        } else {
                            activePalette.items.add(itemData);
                            PaletteManager.save();
                            if (mc.f_91074_ != null) {
                                mc.f_91074_.m_5496_(SoundEvents.f_12490_, 0.5F, 1.5F); // Add Sound
                            }
                        }
                    }
                    // Cancelling keeps the container screen from also reacting to the key.
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * Tuş R fonksiyonu. Ekrana ana menüyü basar. Sadece HUD (oyun içi) açıkken tetiklenir.
     */
    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // The menu opens only when f_91080_ is null, that is, when no screen is open.
        if (KeyBindingRegistry.OPEN_MAIN_MENU_KEY.m_90859_()) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91080_ == null) { // Gui açık değilse R tuşu için menüyü aç
                mc.m_91152_(new MainPaletteScreen());
            }
        }
    }

    /**
     * Yan çubuk (Sidebar) için Scrollbar (Kaydırma Tekerleği) kodu.
     */
    @SubscribeEvent
    public static void onMouseScroll(ScreenEvent.MouseScrollEvent.Pre event) {
        // Only container screens get the sidebar, and only the left 130 pixels capture the wheel.
        if (event.getScreen() instanceof AbstractContainerScreen<?>) {
            // Sadece panel içindeyken çalışsın
            if (event.getMouseX() < 130) {
                // For example, height 240 gives (240 - 60) / 12 = 15 visible rows; with 20
                // palettes maxScroll is 5.
                int maxVisible = (event.getScreen().f_96544_ - 60) / 12;
                int maxScroll = Math.max(0, PaletteManager.PALETTES.size() - maxVisible);

                // The cast truncates toward zero, so a wheel delta below 1 moves nothing.
                activePaletteScroll -= (int) event.getScrollDelta();
                if (activePaletteScroll < 0) activePaletteScroll = 0;
                if (activePaletteScroll > maxScroll) activePaletteScroll = maxScroll;

                event.setCanceled(true); // Slotların da scroll almasını engeller
            }
        }
    }

    @SubscribeEvent
    public static void onDrawScreen(ScreenEvent.DrawScreenEvent.Post event) {
        if (event.getScreen() instanceof AbstractContainerScreen) {
            PoseStack poseStack = event.getPoseStack();
            Minecraft mc = Minecraft.m_91087_();

            int startX = 5;
            int startY = 30;

            // Title at y 30; rows start one 12-pixel row lower, which matches startY in
            // onMouseClick.
            mc.f_91062_.m_92750_(poseStack, "Active Palette:", startX, startY, 0xFFCC00);
            startY += 12;

            // Scroll limits
            int maxVisible = (event.getScreen().f_96544_ - 60) / 12;
            int startIdx = activePaletteScroll;
            // endIdx is capped by the list size; startIdx comes straight from the scroll offset.
            int endIdx = Math.min(PaletteManager.PALETTES.size(), activePaletteScroll + maxVisible);

            int drawY = startY;

            if (!PaletteManager.PALETTES.isEmpty()) {
                for (int i = startIdx; i < endIdx; i++) {
                    String name = PaletteManager.PALETTES.get(i).name;

                    int color = 0xAAAAAA; // Soluk gri
                    String prefix = "  ";

                    // The selection is highlighted only when it falls inside the visible window.
                    if (i == MainPaletteScreen.selectedPaletteIndex) {
                        color = 0x00FF00;
                        prefix = "> ";
                    }
                    mc.f_91062_.m_92750_(poseStack, prefix + name, startX, drawY, color);
                    drawY += 12;
                }
            }

            // "+ New Palette" Butonu
            String newText = "+ New Palette";
            int newColor = 0x00FFFF; // Turkuaz
            // Drawn right after the last visible row, so it moves with scroll and list length;
            // onMouseClick tracks the same y through clickY.
            mc.f_91062_.m_92750_(poseStack, newText, startX, drawY, newColor);
        }
    }

    @SubscribeEvent
    public static void onMouseClick(ScreenEvent.MouseClickedEvent.Pre event) {
        if (event.getScreen() instanceof AbstractContainerScreen<?>) {
            double mouseX = event.getMouseX();
            double mouseY = event.getMouseY();
            int button = event.getButton(); // Sol tık: 0

            if (button == 0) {
                int startX = 5;
                int startY = 30 + 12; // Başlangıç Text
                int maxVisible = (event.getScreen().f_96544_ - 60) / 12;
                int startIdx = activePaletteScroll;
                int endIdx = Math.min(PaletteManager.PALETTES.size(), activePaletteScroll + maxVisible);

                int clickY = startY;
                if (!PaletteManager.PALETTES.isEmpty()) {
                    // Each visible row is a hit box 100 px wide and 12 px tall, starting at y 42.
                    // For example, with scroll 2, a click at y 50 lands in the first row and
                    // selects index 2.
                    for (int i = startIdx; i < endIdx; i++) {
                        // Eğer tıklandıysa index'i değiştir
                        if (mouseX >= startX && mouseX <= startX + 100 && mouseY >= clickY && mouseY < clickY + 12) {
                            MainPaletteScreen.selectedPaletteIndex = i;
                            Minecraft.m_91087_().f_91074_.m_5496_(SoundEvents.f_12490_, 0.5F, 1.5F);
                            event.setCanceled(true);
                            // Returning on the first hit keeps the New Palette check from also
                            // firing on this click.
                            return;
                        }
                        clickY += 12;
                    }
                }

                // Eğer '+ New Palette' nin üzerine tıklandıysa
                if (mouseX >= startX && mouseX <= startX + 100 && mouseY >= clickY && mouseY < clickY + 12) {
                    Minecraft mc = Minecraft.m_91087_();

                    // Basitçe numaraya bağlı yeni isimlendirme yap (Örn: New Palette 3)
                    int nextNumber = PaletteManager.PALETTES.size() + 1;
                    // With 2 palettes the new name is New Palette 3.
                    String autoName = "New Palette " + nextNumber;

                    // Default ikon "minecraft:stone" olsun.
                    CityPalette newPalette = new CityPalette(autoName, "minecraft:stone");

                    // Appending puts the new palette at index size minus one, which becomes the
                    // selection below.
                    PaletteManager.PALETTES.add(newPalette);
                    PaletteManager.save();

                    // Paneli şuan oluşturulan üzerine geçir (Listeye sığmazsa scroll'u da aşağıya al)
                    MainPaletteScreen.selectedPaletteIndex = PaletteManager.PALETTES.size() - 1;
                    // Scrolls to the bottom so the new row shows; for example, 16 palettes and 15
                    // visible rows give scroll 1.
                    int maxScroll = Math.max(0, PaletteManager.PALETTES.size() - maxVisible);
                    activePaletteScroll = maxScroll; // Aşağıya kaydır

                    mc.f_91074_.m_5496_(SoundEvents.f_12275_, 0.5F, 2.0F); // Yeni Palet Sesi

                    // Consumed so the container does not also handle the click.
                    event.setCanceled(true);
                }
            }
        }
    }
}
