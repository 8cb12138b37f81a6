/*
 * Holds the knockout HUD state pushed from packets and draws one of two panels near the bottom
 * centre: the downed player's own panel, or an observer panel for reviving an ally. show and
 * showObserver overwrite the static fields and reset, snap or lower the smoothed progress. The
 * tick handler only raises the smoothed values toward their targets, and render draws the bars
 * from those smoothed values. The own panel takes precedence whenever downed is true, even if
 * observer mode is also active.
 */
package com.example.codarmormod.client;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT)
public final class KnockoutHudHandler {
	private static boolean downed;
	private static int remainingTicks;
	private static int reviveProgress;
	/**
	 * Displayed revive progress in ticks, eased toward targetReviveProgress; between syncs it only
	 * rises.
	 */
	private static float smoothReviveProgress;
	private static float targetReviveProgress;
	private static int reviveDurationTicks;
	private static float protectiveHp;
	private static boolean reviving;
	private static boolean observerActive;
	private static int observerProgress;
	private static float smoothObserverProgress;
	private static float targetObserverProgress;
	private static int observerDurationTicks;
	private static boolean observerReviving;

	private KnockoutHudHandler() {
	}

	public static boolean isDowned() {
		return downed;
	}

	public static void show(boolean downedState, int remaining, int progress, int duration, float protectiveHealth, boolean revivingState) {
		// A direct update always ends observer mode.
		observerActive = false;
		downed = downedState;
		// Negative counts are clamped to zero.
		remainingTicks = Math.max(0, remaining);
		reviveProgress = Math.max(0, progress);
		targetReviveProgress = reviveProgress;
		// When not downed, the bar resets to 0. When downed but not reviving, it snaps to the
		// synced value. While reviving it may only drop to the target, never rise, and the tick
		// easing handles the rise. Example: smooth 30 with target 40 stays at 30, while target 20
		// lowers it to 20.
		if (!downedState) {
			smoothReviveProgress = 0.0F;
		} else if (!revivingState) {
			smoothReviveProgress = reviveProgress;
		} else {
			smoothReviveProgress = Math.min(smoothReviveProgress, targetReviveProgress);
		}
		// Duration is at least 1, so the fill fraction in render never divides by zero.
		reviveDurationTicks = Math.max(1, duration);
		protectiveHp = Math.max(0.0F, protectiveHealth);
		reviving = revivingState;
	}

	public static void showObserver(boolean active, int progress, int duration, boolean revivingState) {
		observerActive = active;
		observerProgress = Math.max(0, progress);
		targetObserverProgress = observerProgress;
		observerDurationTicks = Math.max(1, duration);
		observerReviving = revivingState;
		// Same reset, snap or lower rule as show, applied to the observer bar.
		if (!active) {
			smoothObserverProgress = 0.0F;
		} else if (!revivingState) {
			smoothObserverProgress = observerProgress;
		} else {
			smoothObserverProgress = Math.min(smoothObserverProgress, targetObserverProgress);
		}
	}

	// Eases the displayed revive progress toward the last synced value
	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		if (downed && reviving) {
			float difference = targetReviveProgress - smoothReviveProgress;
			// Each step is 10% of the remaining gap but at least 0.04, and never overshoots the
			// target. A gap of 20 moves 2, and a gap of 0.2 moves 0.04.
			if (difference > 0.0F) {
				smoothReviveProgress = Math.min(targetReviveProgress, smoothReviveProgress + Math.max(0.04F, difference * 0.10F));
			}
		}
		if (observerActive && observerReviving) {
			float difference = targetObserverProgress - smoothObserverProgress;
			if (difference > 0.0F) {
				smoothObserverProgress = Math.min(targetObserverProgress, smoothObserverProgress + Math.max(0.04F, difference * 0.10F));
			}
		}
	}

	@SubscribeEvent
	public static void render(RenderGuiEvent.Post event) {
		if (!downed && !observerActive) {
			return;
		}

		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ == null || minecraft.f_91066_.f_92062_) {
			return;
		}

		GuiGraphics graphics = event.getGuiGraphics();
		// The observer panel is used only when this player is not downed.
		if (observerActive && !downed) {
			renderObserverHud(graphics, minecraft);
			return;
		}
		int width = minecraft.m_91268_().m_85445_();
		int height = minecraft.m_91268_().m_85446_();
		int centerX = width / 2;
		// The panel is 53 pixels tall and 250 wide, with its bottom 37 pixels above the screen's
		// lower edge.
		int hudBottom = height - 37;
		int hudTop = hudBottom - 53;

		graphics.m_280509_(centerX - 125, hudTop, centerX + 125, hudBottom, 0x99000000);
		graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("ВЫ НОКАУТИРОВАНЫ"), centerX, hudTop + 7, 0xFFFF5555);
		// Rounds ticks up to whole seconds at 20 ticks per second: 21 ticks shows 2, 20 shows 1,
		// and 0 shows 0.
		int seconds = (remainingTicks + 19) / 20;
		// Locale.ROOT keeps a dot as the decimal separator whatever the user's locale.
		graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("Смерть через: " + seconds + " с  |  Защита: " + String.format(Locale.ROOT, "%.1f", protectiveHp) + " HP"), centerX, hudTop + 21, 0xFFFFFFFF);
		if (reviving) {
			int barWidth = 190;
			// The fill is smoothed progress over duration, scaled to 190 pixels and capped at the
			// full bar width. For example, 50 of 100 ticks fills 95 pixels.
			int filled = Math.min(barWidth, Math.round(barWidth * smoothReviveProgress / reviveDurationTicks));
			graphics.m_280509_(centerX - barWidth / 2, hudTop + 38, centerX + barWidth / 2, hudTop + 43, 0xFF333333);
			graphics.m_280509_(centerX - barWidth / 2, hudTop + 38, centerX - barWidth / 2 + filled, hudTop + 43, 0xFF55FF55);
			graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("Самореанимация... не двигайтесь"), centerX, hudTop + 45, 0xFF55FF55);
		} else {
			graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("Нажмите H чтобы реанимироваться"), centerX, hudTop + 38, 0xFFFFD955);
		}
	}

	private static void renderObserverHud(GuiGraphics graphics, Minecraft minecraft) {
		int width = minecraft.m_91268_().m_85445_();
		int height = minecraft.m_91268_().m_85446_();
		int centerX = width / 2;
		int hudBottom = height - 37;
		int hudTop = hudBottom - 53;
		int barWidth = 190;
		// Same fill formula as the own panel, using the observer's smoothed progress and duration.
		int filled = Math.min(barWidth, Math.round(barWidth * smoothObserverProgress / observerDurationTicks));

		graphics.m_280509_(centerX - 125, hudTop, centerX + 125, hudBottom, 0x99000000);
		graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("РЕАНИМАЦИЯ СОЮЗНИКА"), centerX, hudTop + 10, 0xFFFFD955);
		graphics.m_280509_(centerX - barWidth / 2, hudTop + 28, centerX + barWidth / 2, hudTop + 33, 0xFF333333);
		graphics.m_280509_(centerX - barWidth / 2, hudTop + 28, centerX - barWidth / 2 + filled, hudTop + 33, 0xFF55FF55);
		graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("Не отходите от союзника"), centerX, hudTop + 38, 0xFFFFFFFF);
	}
}
