/*
 * Client side of alertness: show stores the latest direction and nearness and restarts a
 * countdown, the client tick lowers it by one, and the HUD pass draws only while it is above zero.
 * A warning therefore fades 20 ticks after the last packet unless a new one arrives.
 */
package com.example.codarmormod.client;

import com.example.codarmormod.network.AlertnessPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Alertness warning around the crosshair: "!" above it while an enemy is near, and an arrow
 * toward an enemy who is not in front. Each packet refreshes the 20-tick state.
 */
@Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT)
public final class AlertnessIndicatorHandler {
	/**
	 * 20 ticks is one second; the server checks every 10 ticks, so a warning that is resent stays
	 * shown without a gap.
	 */
	private static final int TOTAL_TICKS = 20;
	private static int ticksLeft;
	private static AlertnessPacket.Direction direction = AlertnessPacket.Direction.FRONT;
	private static boolean enemyNearby;

	private AlertnessIndicatorHandler() {
	}

	public static void show(AlertnessPacket.Direction newDirection, boolean nearby) {
		direction = newDirection;
		enemyNearby = nearby;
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
		// Nothing is drawn without a local player, or when the options flag tested here is set.
		if (minecraft.f_91074_ == null || minecraft.f_91066_.f_92062_) {
			return;
		}

		GuiGraphics graphics = event.getGuiGraphics();
		int centerX = minecraft.m_91268_().m_85445_() / 2;
		int centerY = minecraft.m_91268_().m_85446_() / 2;
		if (enemyNearby) {
			// Orange, 30 px above the crosshair.
			graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("!"), centerX, centerY - 30, 0xFFFFAA00);
		}
		// FRONT draws no arrow; this check covers a direction that is null.
		if (direction == null) {
			return;
		}
		// Side arrows sit 4 px up so they are level with the crosshair.
		switch (direction) {
			case LEFT:
				graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("◀"), centerX - 30, centerY - 4, 0xFFFF5555);
				break;
			case RIGHT:
				graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("▶"), centerX + 30, centerY - 4, 0xFFFF5555);
				break;
			case BEHIND:
				graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("▼"), centerX, centerY + 30, 0xFFFF5555);
				break;
			default:
				break;
		}
	}
}
