// Stand-in of the game (1.18.2): a stack of an item, with a count and its own tag, if any.
package net.minecraft.world.item;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0, null);
    private final Item item;
    private int count;
    private final CompoundBinaryTag tag;

    public ItemStack(Item item) {
        this(item, 1, null);
    }

    public ItemStack(Item item, int count, CompoundBinaryTag tag) {
        this.item = item;
        this.count = count;
        this.tag = tag;
    }

    /** Reads a stack written by m_41739_; an unknown id gives the empty stack. */
    public static ItemStack m_41712_(CompoundTag nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.tag.getString("id")));
        CompoundBinaryTag own = nbt.tag.get("tag") instanceof CompoundBinaryTag found ? found : null;
        return item == null ? f_41583_ : new ItemStack(item, nbt.tag.getByte("Count"), own);
    }

    public CompoundTag m_41739_(CompoundTag nbt) {
        nbt.tag = nbt.tag.putString("id", item.id()).putByte("Count", (byte) count);
        if (tag != null) nbt.tag = nbt.tag.put("tag", tag);
        return nbt;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count, tag);
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public TextComponent m_41786_() {
        return new TextComponent(item == null ? "Air" : item.name());
    }

    @Override
    public String toString() {
        return (item == null ? "minecraft:air" : item.id()) + " x" + count;
    }
}
