package com.example.examplemod.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * An item's identity is its tag string, so two stacks count as duplicates only when their strings
 * are equal; items keeps insertion order.
 */
public class CityPalette {
    public String name;
    public String iconItem; // İkonun gösterilmesi için kategorinin kendi ID'si
    public List<String> items = new ArrayList<>();

    public CityPalette() {} // GSON için boş yapıcı

    public CityPalette(String name, String iconItem) {
        this.name = name;
        this.iconItem = iconItem;
    }

    /**
     * Bir ItemStack'i güvenli NBT String formatına çevirip listeye ekler.
     * Eğer içinde zaten aynısı varsa false döner ve eklemez.
     */
    public boolean addItem(ItemStack stack) {
        // ClientEvents builds the same string inline; both must stay in step or a toggle will not
        // find what was added here.
        CompoundTag tag = new CompoundTag();
        stack.m_41739_(tag);
        String itemData = tag.toString();
        if (!items.contains(itemData)) {
            items.add(itemData);
            return true;
        }
        return false;
    }

    public void removeItem(String itemData) {
        // Removes the first equal entry only; an unknown string leaves the list unchanged.
        items.remove(itemData);
    }
}
