package com.example.codarmormod.client;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Lists the entities a UAV scan found at the top right, with their distance. Each id stays marked
 * for 200 ticks; a new scan that finds it again restarts its timer.
 */
@Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT)
public final class UavRenderHandler {
	private static final int TOTAL_TICKS = 200;
	/**
	 * Entity id to ticks left, in the order the ids were first marked.
	 */
	private static final Map<Integer, Integer> HIGHLIGHTED = new LinkedHashMap<>();

	private UavRenderHandler() {
	}

	public static void addHighlightedEntities(List<Integer> entityIds) {
		for (Integer id : entityIds) {
			HIGHLIGHTED.put(id, TOTAL_TICKS);
		}
	}

	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}

		Iterator<Map.Entry<Integer, Integer>> iterator = HIGHLIGHTED.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Integer, Integer> entry = iterator.next();
			int ticksLeft = entry.getValue() - 1;
			if (ticksLeft <= 0) {
				iterator.remove();
			} else {
				entry.setValue(ticksLeft);
			}
		}
	}

	@SubscribeEvent
	public static void render(RenderGuiEvent.Post event) {
		if (HIGHLIGHTED.isEmpty()) {
			return;
		}

		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ == null || minecraft.f_91066_.f_92062_ || minecraft.f_91073_ == null) {
			return;
		}

		GuiGraphics graphics = event.getGuiGraphics();
		int width = minecraft.m_91268_().m_85445_();
		int i = 0;
		for (int id : HIGHLIGHTED.keySet()) {
			// Ids the client level no longer holds (out of range or gone) are skipped, not listed.
			Entity entity = minecraft.f_91073_.m_6815_(id);
			if (entity == null) {
				continue;
			}
			int distance = (int) Math.sqrt(minecraft.f_91074_.m_20280_(entity));
			String line = "◆ " + entity.m_7755_().getString() + " " + distance + "m";
			int x = width - 10 - minecraft.f_91062_.m_92895_(line);
			graphics.m_280056_(minecraft.f_91062_, line, x, 10 + 12 * i, 0xFFFF5555, true);
			i++;
		}
	}
}
