/*
 * Registered under the mod ID customitempalettes; on the client only, Forge's mod bus calls
 * onClientSetup at setup time.
 */
package com.example.examplemod;

import com.example.examplemod.client.KeyBindingRegistry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The mod's main class; its client setup registers the key bindings.
 */
@Mod("customitempalettes")
@Mod.EventBusSubscriber(modid = "customitempalettes", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CustomItemPalettes {

    /**
     * Must be static, since the class-level EventBusSubscriber registers static handlers.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        KeyBindingRegistry.register();
    }
}
