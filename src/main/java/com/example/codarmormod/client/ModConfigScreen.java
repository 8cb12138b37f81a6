/*
 * A small menu with a title and two stacked buttons: the first builds a BalanceConfigScreen from
 * the nine current Config values, the second returns to the screen given at construction.
 */
package com.example.codarmormod.client;

import com.example.codarmormod.Config;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The mod's settings menu (key K). Balance opens BalanceConfigScreen with this side's Config values.
 */
public class ModConfigScreen extends Screen {
	/**
	 * The screen to return to; null closes to the game.
	 */
	private final Screen parent;

	public ModConfigScreen(Screen parent) {
		super(Component.m_237113_("CodArmor"));
		this.parent = parent;
	}

	@Override
	protected void m_7856_() {
		// Both 200 px buttons are centered, with x starting 100 px left of the middle; the second
		// sits 24 px below the first (a 20 px button plus a 4 px gap).
		int x = this.f_96543_ / 2 - 100;
		int y = this.f_96544_ / 2 - 12;
		this.m_142416_(Button.m_253074_(Component.m_237113_("Баланс"), b -> this.openBalance()).m_252987_(x, y, 200, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("Готово"), b -> this.m_7379_()).m_252987_(x, y + 24, 200, 20).m_253136_());
	}

	private void openBalance() {
		// Config is read at the moment of the click, so the balance screen starts from the latest
		// values held locally.
		this.f_96541_.m_91152_(new BalanceConfigScreen(
				Config.MAX_ARMOR_HEALTH.get(),
				Config.ARMOR_HP_PER_PLATE.get(),
				Config.MAX_ACTIVE_PERKS.get(),
				Config.PLATE_COOLDOWN_TICKS.get(),
				Config.UAV_SCAN_RANGE.get(),
				Config.STIM_HEAL_PER_TICK.get(),
				Config.QUICK_FIX_DURATION_TICKS.get(),
				Config.QUICK_FIX_PLATE_COOLDOWN_MULTIPLIER.get(),
				Config.QUICK_FIX_HEAL_PER_TICK.get()));
	}

	@Override
	public void m_7379_() {
		// Every close of this screen, including the done button, hands the display to parent.
		this.f_96541_.m_91152_(this.parent);
	}

	@Override
	public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(gg);
		// The title sits 24 px above the first button, which starts 12 px above the middle.
		gg.m_280137_(this.f_96547_, "CodArmor", this.f_96543_ / 2, this.f_96544_ / 2 - 36, 0xFFFFFFFF);
		super.m_88315_(gg, mouseX, mouseY, partialTicks);
	}
}
