// Stand-in of the loader (Forge 40): the item registry, a small table of the game's items.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.world.item.Item;

/**
 * A fixed table of twelve vanilla items, unlike Forge's item registry, which holds every
 * registered item, mods' included.
 */
public class ForgeRegistries {
    private static final Map<String, Item> TABLE = Stream.of("stone/Stone", "dirt/Dirt",
                    "cobblestone/Cobblestone", "glass/Glass", "oak_planks/Oak Planks",
                    "birch_planks/Birch Planks", "oak_log/Oak Log", "iron_block/Block of Iron",
                    "gold_block/Block of Gold", "diamond_sword/Diamond Sword", "torch/Torch", "bread/Bread")
            .map(entry -> entry.split("/"))
            .collect(Collectors.toMap(e -> "minecraft:" + e[0], e -> new Item("minecraft:" + e[0], e[1])));

    public static final IForgeRegistry<Item> ITEMS = key -> TABLE.get(key.toString());
}
