/*
 * Shows short score notices like "+100 Kill" beside the crosshair and fades them out over time.
 * show() adds a popup to a shared static list. The end-of-tick handler counts each popup down and
 * removes it when it expires. The overlay render handler draws whatever is still in the list, one
 * line per popup.
 */
package com.example.codarmormod.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "codmod")
public final class ScorePopupHandler {
    private static final int DISPLAY_TICKS = 30;
    private static final int FADE_TICKS = 10;
    /**
     * Each popup lives 40 client ticks, about two seconds at the normal 20 ticks per second. It
     * fades over its last FADE_TICKS.
     */
    private static final int TOTAL_TICKS = 40;
    /**
     * Shared by show, the tick handler and the renderer. Insertion order decides the stacking,
     * with the oldest popup on top.
     */
    private static final List<ScorePopup> POPUPS = new ArrayList<>();

    private ScorePopupHandler() {
    }

    public static void show(int points, String description) {
        // Zero or negative points and null or blank labels are dropped, so no empty or "+0" lines
        // appear.
        if (points <= 0 || description == null || description.isBlank()) {
            return;
        }
        POPUPS.add(new ScorePopup(points, description));
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Counting only in the END phase makes each popup lose exactly one tick per client tick,
        // not two.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Iterator<ScorePopup> iterator = POPUPS.iterator();
        while (iterator.hasNext()) {
            ScorePopup popup = iterator.next();
            popup.ticksLeft--;
            if (popup.ticksLeft > 0) {
                continue;
            }
            // The iterator's remove is used so the list can shrink safely during the loop. A popup
            // that reaches 0 is gone before the next render.
            iterator.remove();
        }
    }

    @SubscribeEvent
    public static void render(RenderGuiEvent.Post event) {
        if (POPUPS.isEmpty()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn without a local player or while the HUD is hidden. The popups keep
        // aging in the tick handler anyway.
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) {
            return;
        }
        GuiGraphics graphics = event.getGuiGraphics();
        Font font = mc.f_91062_;
        int centerX = mc.m_91268_().m_85445_() / 2;
        int centerY = mc.m_91268_().m_85446_() / 2;
        // Text starts 18 px right of the screen center, so it doesn't cover the crosshair.
        int textX = centerX + 18;

        for (int index = 0; index < POPUPS.size(); ++index) {
            ScorePopup popup = POPUPS.get(index);
            // Alpha stays at full while more than 10 ticks remain, then drops linearly. With 5
            // ticks left, alpha is 0.5, which gives 128 and the colour 0x80FFD700.
            float alpha = popup.ticksLeft > FADE_TICKS ? 1.0f : popup.ticksLeft / (float) FADE_TICKS;
            int alphaInt = Math.max(0, Math.min(255, Math.round(alpha * 255.0f)));
            int color = alphaInt << 24 | 0xFFD700;
            // Rows start 10 px above center and step down 18 px per list index.
            int textY = centerY - 10 + index * 18;
            // The points are bold yellow with a plus sign, followed by the label in white.
            MutableComponent line = Component.m_237113_("+" + popup.points)
                    .m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD)
                    .m_7220_(Component.m_237113_(" " + popup.label).m_130940_(ChatFormatting.WHITE));
            graphics.m_280614_(font, line, textX, textY, color, true);
        }
    }

    private static final class ScorePopup {
        private final int points;
        private final String label;
        private int ticksLeft = TOTAL_TICKS;

        private ScorePopup(int points, String label) {
            this.points = points;
            this.label = label;
        }
    }
}
