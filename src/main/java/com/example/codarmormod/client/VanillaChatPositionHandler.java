/*
 * Moves the vanilla chat overlay to the upper right of the screen: 20 px from the right edge and
 * 45 px from the top. This happens whenever a player exists and the HUD is shown.
 */
package com.example.codarmormod.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "codmod")
public final class VanillaChatPositionHandler {
    private VanillaChatPositionHandler() {
    }

    @SubscribeEvent
    public static void onChatOverlay(CustomizeGuiOverlayEvent.Chat event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) {
            return;
        }

        int screenWidth = event.getWindow().m_85445_();
        int chatWidth = mc.f_91065_.m_93076_().m_93813_();
        // The chat's right edge is kept 20 px from the screen edge, and the left edge is clamped
        // to at least 20. A width of 427 with chat width 320 gives 87. A chat wider than the
        // screen allows stays at 20.
        event.setPosX(Math.max(20, screenWidth - chatWidth - 20));
        event.setPosY(45);
    }
}
