/*
 * Keeps a client-side list of at most five kill-feed entries, ages them once per client tick, and
 * draws them every GUI frame near the top-left corner. show appends an entry and trims the oldest,
 * tick counts each entry down and removes it at zero, and render reads the same static list.
 * Entries fade out over their last FADE_TICKS ticks.
 */
package com.example.codarmormod.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT)
public final class KillFeedHandler {
	private static final int DISPLAY_TICKS = 80;
	private static final int FADE_TICKS = 20;
	/**
	 * Each entry lives 100 ticks: 80 fully opaque, then 20 fading.
	 */
	private static final int TOTAL_TICKS = DISPLAY_TICKS + FADE_TICKS;
	private static final List<KillEntry> ENTRIES = new ArrayList<>();

	private KillFeedHandler() {
	}

	public static void show(String killerName, String victimName, boolean squadWipe) {
		ENTRIES.add(new KillEntry(killerName, victimName, squadWipe));
		// The oldest entry sits at index 0, so adding a sixth entry drops the first.
		while (ENTRIES.size() > 5) {
			ENTRIES.remove(0);
		}
	}

	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}

		Iterator<KillEntry> iterator = ENTRIES.iterator();
		while (iterator.hasNext()) {
			KillEntry entry = iterator.next();
			// ticksLeft starts at 100 and the entry is removed on the tick it reaches 0, so it
			// lasts 100 end-of-tick passes after show.
			entry.ticksLeft--;
			if (entry.ticksLeft <= 0) {
				iterator.remove();
			}
		}
	}

	@SubscribeEvent
	public static void render(RenderGuiEvent.Post event) {
		if (ENTRIES.isEmpty()) {
			return;
		}

		Minecraft minecraft = Minecraft.m_91087_();
		// Nothing is drawn without f_91074_ or while f_91066_.f_92062_ is set.
		if (minecraft.f_91074_ == null || minecraft.f_91066_.f_92062_) {
			return;
		}

		GuiGraphics graphics = event.getGuiGraphics();
		int xLeft = 20;
		int y = 20;

		for (KillEntry entry : ENTRIES) {
			// Full opacity while more than 20 ticks remain; after that alpha is ticksLeft/20. For
			// example, 10 ticks left gives 0.5, which rounds 127.5 up to an alphaByte of 128.
			float alpha = entry.ticksLeft > FADE_TICKS ? 1.0F : (entry.ticksLeft / (float) FADE_TICKS);
			int alphaByte = Math.max(0, Math.min(255, Math.round(alpha * 255.0F)));
			// The text is white with the computed alpha in the top byte, and the accent colour
			// shares that same alpha.
			int color = (alphaByte << 24) | 0x00FFFFFF;
			int accent = (alphaByte << 24) | 0x00FFCC33;
			String arrow = "»";
			String suffix = entry.squadWipe ? "◆ ОТРЯД" : "";

			int x = xLeft;
			int gap = 6;
			int killerWidth = minecraft.f_91062_.m_92852_(Component.m_237113_(entry.killerName).m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD));
			int arrowWidth = minecraft.f_91062_.m_92852_(Component.m_237113_(arrow).m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.BOLD));
			int victimWidth = minecraft.f_91062_.m_92852_(Component.m_237113_(entry.victimName).m_130940_(ChatFormatting.WHITE));
			int suffixWidth = suffix.isEmpty() ? 0 : minecraft.f_91062_.m_92852_(Component.m_237113_(suffix).m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
			// lineRight adds the measured widths with 6-pixel gaps, and counts the suffix and its
			// gap only on a squad wipe, so the backdrop matches the drawn line.
			int lineRight = x + killerWidth + gap + arrowWidth + gap + victimWidth + (suffix.isEmpty() ? 0 : gap + suffixWidth);
			// The background tops out at alpha 86 of 255 and fades in step with the text, for
			// example 43 at half alpha.
			int backgroundAlpha = Math.max(0, Math.min(255, Math.round(alpha * 86.0F)));
			// The backdrop extends 8 pixels past the text on both sides and runs from 4 pixels
			// above y to 13 below it.
			graphics.m_280509_(x - 8, y - 4, lineRight + 8, y + 13, backgroundAlpha << 24);
			graphics.m_280614_(minecraft.f_91062_, Component.m_237113_(entry.killerName).m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD), x, y, color, true);
			x += killerWidth + gap;
			graphics.m_280614_(minecraft.f_91062_, Component.m_237113_(arrow).m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.BOLD), x, y, color, true);
			x += arrowWidth + gap;
			graphics.m_280614_(minecraft.f_91062_, Component.m_237113_(entry.victimName).m_130940_(ChatFormatting.WHITE), x, y, color, true);
			x += victimWidth + gap;
			if (!suffix.isEmpty()) {
				graphics.m_280614_(minecraft.f_91062_, Component.m_237113_(suffix).m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), x, y, accent, true);
			}

			// Lines stack downward 20 pixels apart, with the oldest on top.
			y += 20;
		}
	}

	private static final class KillEntry {
		private final String killerName;
		private final String victimName;
		private final boolean squadWipe;
		private int ticksLeft = TOTAL_TICKS;

		private KillEntry(String killerName, String victimName, boolean squadWipe) {
			this.killerName = killerName;
			this.victimName = victimName;
			this.squadWipe = squadWipe;
		}
	}
}
