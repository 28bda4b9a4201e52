package com.example.examplemod.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Holds all palettes for the current world or server in one list, stored as one JSON file; load
 * may swap the list object, so keep no reference to it.
 */
public class PaletteManager {

    public static List<CityPalette> PALETTES = new ArrayList<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Haritanın ismine göre sürekli sıfırlanmayan özel dosya yolunu belirler.
     */
    private static File getSaveFile() {
        Minecraft mc = Minecraft.m_91087_();
        // Fallback when neither branch applies; every such session shares the same file.
        String worldName = "BilinmeyenDunya";

        // Eğer tek kişilik dünyadaysak dünyanın adını al.
        if (mc.m_91092_() != null) {
            worldName = mc.m_91092_().m_129910_().m_5462_();
        } else if (mc.m_91089_() != null) {
            // Eğer Multiplayer işlemsiz server'a bağlıysak server IP/Adını dosya adı yap.
            worldName = mc.m_91089_().f_105363_.replace(":", "_");
        }

        // Dosya oluşturmada hata almamak için karakterleri temizleyelim (Büyük/Küçük harf kabul, sadece boşluk/özel kar. temizlenir).
        worldName = worldName.replaceAll("[^a-zA-Z0-9.-]", "_");

        // Klasör yolu: <oyun_dizini>/citypalettes/
        File dir = new File(FMLPaths.GAMEDIR.get().toFile(), "citypalettes");
        // The result of mkdirs is ignored; if it fails, save's FileWriter throws and the error is
        // only logged.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Example: "play.host:25565" gives "play.host_25565.json". Names that sanitize alike, such
        // as "My World" and "My_World", share one file.
        return new File(dir, worldName + ".json");
    }

    public static void load() {
        File file = getSaveFile();
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                Type listType = new TypeToken<ArrayList<CityPalette>>(){}.getType();
                // Gson returns null for an empty file, hence the check below.
                PALETTES = GSON.fromJson(reader, listType);
                if (PALETTES == null) {
                    PALETTES = new ArrayList<>();
                }
            } catch (Exception e) {
                // On a parse error the list starts empty, so no other world's palettes are shown
                // or written over this file.
                PALETTES = new ArrayList<>();
                e.printStackTrace(); // Hatalı JSON olursa loglarda göster
            }
        } else {
            PALETTES.clear();
        }
    }

    public static void save() {
        File file = getSaveFile();
        // Rewrites the whole list each call.
        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(PALETTES, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
