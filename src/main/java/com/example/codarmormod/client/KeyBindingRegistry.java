/*
 * Declares three key mappings with default keys G, K and H, registers them on the mod event bus,
 * and polls them on each client tick. At the end of a tick, when f_91074_ is set and f_91080_ is
 * null, every pending press of each key is consumed. G sends a UsePlatePacket, H sends a
 * SelfRevivePacket, and K opens ModConfigScreen.
 */
package com.example.codarmormod.client;

import com.example.codarmormod.network.ModMessages;
import com.example.codarmormod.network.SelfRevivePacket;
import com.example.codarmormod.network.UsePlatePacket;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KeyBindingRegistry {

    /**
     * The first string is the translation key for the key's label and the last is the category it
     * is grouped under in the controls list.
     */
    public static final KeyMapping INSERT_PLATE_KEY = new KeyMapping(
            "key.codarmormod.insert_plate",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            "key.categories.codarmormod"
    );

    public static final KeyMapping OPEN_CONFIG_KEY = new KeyMapping(
            "key.codarmormod.open_config",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_K,
            "key.categories.codarmormod"
    );

    public static final KeyMapping SELF_REVIVE_KEY = new KeyMapping(
            "key.codarmormod.self_revive",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_H,
            "key.categories.codarmormod"
    );

    /**
     * This nested class listens on the MOD bus, where RegisterKeyMappingsEvent is posted, while
     * the outer class listens on the FORGE bus for tick events.
     */
    @Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            event.register(INSERT_PLATE_KEY);
            event.register(OPEN_CONFIG_KEY);
            event.register(SELF_REVIVE_KEY);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.m_91087_();
            // Presses are only read while f_91080_ is null, so nothing here fires while another
            // screen is open.
            if (mc.f_91074_ != null && mc.f_91080_ == null) {
                // Each loop drains every press counted since it was last read, so two quick
                // presses send two packets.
                while (INSERT_PLATE_KEY.m_90859_()) {
                    ModMessages.sendToServer(new UsePlatePacket());
                }
                while (OPEN_CONFIG_KEY.m_90859_()) {
                    mc.m_91152_(new ModConfigScreen(null));
                }
                while (SELF_REVIVE_KEY.m_90859_()) {
                    ModMessages.sendToServer(new SelfRevivePacket());
                }
            }
        }
    }
}
