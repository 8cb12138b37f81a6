package com.example.codarmormod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The attacker's hit marker on the crosshair. Only the latest hit shows; each new one restarts the
 * 10-tick timer.
 */
@Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT)
public final class ArmorHitMarkerHandler {
	private static final int TOTAL_TICKS = 10;
	private static int ticksLeft;
	private static boolean cracked;
	private static boolean tempered;
	private static boolean knockout;

	private ArmorHitMarkerHandler() {
	}

	public static void show(boolean armorCracked, boolean targetTempered) {
		cracked = armorCracked;
		tempered = targetTempered;
		knockout = false;
		ticksLeft = TOTAL_TICKS;
	}

	public static void showKnockout() {
		cracked = false;
		tempered = false;
		knockout = true;
		ticksLeft = TOTAL_TICKS;
	}

	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		if (ticksLeft > 0) {
			ticksLeft--;
		}
	}

	@SubscribeEvent
	public static void render(RenderGuiEvent.Post event) {
		if (ticksLeft <= 0) {
			return;
		}

		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ == null || minecraft.f_91066_.f_92062_) {
			return;
		}

		GuiGraphics graphics = event.getGuiGraphics();
		int centerX = minecraft.m_91268_().m_85445_() / 2;
		int centerY = minecraft.m_91268_().m_85446_() / 2;
		if (knockout) {
			graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("✕ НОКАУТ"), centerX, centerY + 10, 0xFFFF3333);
			return;
		}
		// Cracked armor outranks the tempered colour; a plain hit is white.
		int color = cracked ? 0xFFFF3333 : (tempered ? 0xFFFFAA00 : 0xFFFFFFFF);
		// The glyph is about 8 px tall, so its top sits 4 px above the centre.
		graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("✕"), centerX, centerY - 4, color);
	}
}
