// Stand-in of the game (1.18.2): an item, by id and English name.
package net.minecraft.world.item;

public record Item(String id, String name) {}
