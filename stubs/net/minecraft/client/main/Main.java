// Stand-in of the game's launcher (1.18.2): it starts the game with the mods on the class path, then
// reads a player's input as text lines from standard input (the commands listed in the README) and,
// after each, prints the sounds played and the frame of the open screen as text.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    private static final List<String> COMMANDS = List.of("gamemode", "give", "inventory", "move", "click", "scroll", "key", "type");

    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft(Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : ""));
        for (KeyMapping key : mc.keyMappings) {
            System.out.printf("key \"%s\" code %d %s in \"%s\"%n", mc.language.getOrDefault(key.name, key.name),
                    key.getKey().m_84873_(), key.context, mc.language.getOrDefault(key.category, key.category));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ");
            try {
                if (words[0].equals("join") && words.length > 2 && words[1].matches("world|server")) {
                    String name = line.trim().split(" ", 3)[2];
                    mc.join(words[1].equals("world") ? name : null, name);
                } else if (!COMMANDS.contains(words[0])) {
                    System.out.println("unknown command: " + line);
                    continue;
                } else if (mc.f_91074_ == null) {
                    System.out.println("join a world or a server first");
                    continue;
                } else {
                    run(mc, line, words);
                }
            } catch (Exception e) {
                System.out.println("could not run '" + line + "': " + e);
                continue;
            }
            mc.frame();
            mc.output.forEach(System.out::println);
            mc.output.clear();
        }
    }

    private static void run(Minecraft mc, String line, String[] words) throws Exception {
        switch (words[0]) {
            case "gamemode" -> mc.f_91074_.creative = words[1].equals("creative");
            case "give" -> {
                String[] parts = line.trim().split(" ", 4);
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(parts[1]));
                Inventory inventory = mc.f_91074_.m_150109_();
                if (item == null || inventory.m_36062_() < 0) {
                    System.out.println(item == null ? "unknown item: " + parts[1] : "the inventory is full");
                } else {
                    inventory.f_35974_.set(inventory.m_36062_(), new ItemStack(item, parts.length > 2 ? Integer.parseInt(parts[2]) : 1,
                            parts.length > 3 ? TagParser.m_129359_(parts[3]).tag : null));
                }
            }
            case "inventory" -> mc.m_91152_(new AbstractContainerScreen<>(mc.f_91074_.m_150109_()));
            case "move" -> mc.moveMouse(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            case "click" -> mc.click(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                    words.length > 3 && words[3].equals("right") ? 1 : 0);
            case "scroll" -> mc.scroll(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "key" -> mc.keyPress(switch (words[1]) {
                case "ESCAPE" -> 256;
                case "ENTER" -> 257;
                case "BACKSPACE" -> 259;
                default -> words[1].length() == 1 ? Character.toUpperCase(words[1].charAt(0)) : Integer.parseInt(words[1]);
            });
            case "type" -> line.substring(line.indexOf("type") + 5).chars().forEach(c -> mc.type((char) c));
        }
    }
}
