package com.example.codarmormod.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Shows a red mark on a 40 px circle around the crosshair for each recent hit, on the side the hit
 * came from. The side is worked out each frame, so the mark follows as the player turns.
 */
@Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT)
public final class DamageIndicatorHandler {
	private static final int TOTAL_TICKS = 40;
	private static final int FADE_TICKS = 10;
	private static final int RADIUS = 40;
	private static final List<Indicator> INDICATORS = new ArrayList<>();

	private DamageIndicatorHandler() {
	}

	public static void addIndicator(Vec3 sourcePos) {
		INDICATORS.add(new Indicator(sourcePos));
	}

	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}

		Iterator<Indicator> iterator = INDICATORS.iterator();
		while (iterator.hasNext()) {
			Indicator indicator = iterator.next();
			indicator.ticksLeft--;
			if (indicator.ticksLeft <= 0) {
				iterator.remove();
			}
		}
	}

	@SubscribeEvent
	public static void render(RenderGuiEvent.Post event) {
		if (INDICATORS.isEmpty()) {
			return;
		}

		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ == null || minecraft.f_91066_.f_92062_) {
			return;
		}

		GuiGraphics graphics = event.getGuiGraphics();
		Player player = minecraft.f_91074_;
		int centerX = minecraft.m_91268_().m_85445_() / 2;
		int centerY = minecraft.m_91268_().m_85446_() / 2;

		for (Indicator indicator : INDICATORS) {
			double angle = relativeAngle(player, indicator.sourcePos);
			int x = centerX + (int) Math.round(Math.sin(angle) * RADIUS);
			int y = centerY - (int) Math.round(Math.cos(angle) * RADIUS);
			// Full opacity until the last 10 ticks, then a linear fade.
			float alpha = indicator.ticksLeft > FADE_TICKS ? 1.0F : indicator.ticksLeft / (float) FADE_TICKS;
			int alphaByte = Math.max(0, Math.min(255, Math.round(alpha * 255.0F)));
			graphics.m_280653_(minecraft.f_91062_, Component.m_237113_("▲"), x, y, (alphaByte << 24) | 0x00FF3333);
		}
	}

	/**
	 * Angle of the source from the player's view, clockwise seen from above: 0 ahead, PI/2 to the
	 * right, PI behind. Minecraft's yaw turns the same way, and a yaw of y looks along
	 * (-sin y, cos y), so the source's own yaw is atan2(-dx, dz).
	 */
	private static double relativeAngle(Player player, Vec3 source) {
		double dx = source.f_82479_ - player.m_20185_();
		double dz = source.f_82481_ - player.m_20189_();
		double sourceYaw = Math.atan2(-dx, dz);
		return sourceYaw - Math.toRadians(player.m_146908_());
	}

	private static final class Indicator {
		private final Vec3 sourcePos;
		private int ticksLeft = TOTAL_TICKS;

		private Indicator(Vec3 sourcePos) {
			this.sourcePos = sourcePos;
		}
	}
}
