// Stand-in of the game (1.18.2): parses an item tag's text form with adventure-nbt.
package net.minecraft.nbt;

import java.io.IOException;

import net.kyori.adventure.nbt.TagStringIO;

public class TagParser {
    public static CompoundTag m_129359_(String text) throws IOException {
        return new CompoundTag(TagStringIO.get().asCompound(text));
    }
}
