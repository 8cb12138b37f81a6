package com.example.codarmormod.client;

import com.example.codarmormod.network.ModMessages;
import com.example.codarmormod.network.UpdateBalanceConfigPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Edits the nine balance values. Saving sends them all to the server, which decides whether to
 * apply them; a field that does not parse keeps the screen open and names that field.
 */
public class BalanceConfigScreen extends Screen {
	private static final String[] LABELS = {
			"Макс. HP брони",
			"HP за пластину",
			"Макс. перков",
			"Перезарядка пластины, тики",
			"Радиус БПЛА",
			"Стим: лечение за тик",
			"Быстрое решение: тики",
			"Быстрое решение: множ. КД",
			"Быстрое решение: лечение"
	};
	/**
	 * Fields at these indices hold whole numbers; the others are doubles.
	 */
	private static final boolean[] INTEGER_FIELD = {false, false, true, true, true, false, true, false, false};
	private static final int ROW_SPACING = 20;
	private static final int FIELD_WIDTH = 100;

	private final String[] values = new String[LABELS.length];
	private EditBox[] fields;
	private String error;

	public BalanceConfigScreen(double maxArmorHealth, double armorHpPerPlate, int maxActivePerks, int plateCooldownTicks, int uavScanRange, double stimHealPerTick, int quickFixDurationTicks, double quickFixPlateCooldownMultiplier, double quickFixHealPerTick) {
		super(Component.m_237113_("Баланс"));
		this.values[0] = String.valueOf(maxArmorHealth);
		this.values[1] = String.valueOf(armorHpPerPlate);
		this.values[2] = String.valueOf(maxActivePerks);
		this.values[3] = String.valueOf(plateCooldownTicks);
		this.values[4] = String.valueOf(uavScanRange);
		this.values[5] = String.valueOf(stimHealPerTick);
		this.values[6] = String.valueOf(quickFixDurationTicks);
		this.values[7] = String.valueOf(quickFixPlateCooldownMultiplier);
		this.values[8] = String.valueOf(quickFixHealPerTick);
	}

	private int top() {
		// Nine rows plus the button row, centred vertically but never above y = 24, so a
		// 240 px high screen still fits the title, the buttons and the error line.
		return Math.max(24, this.f_96544_ / 2 - (LABELS.length * ROW_SPACING + 24) / 2);
	}

	/**
	 * Fields sit right of centre, leaving about 190 px for the labels on a 320 px wide screen.
	 */
	private int fieldX() {
		return this.f_96543_ / 2 + 40;
	}

	@Override
	protected void m_7856_() {
		// On a re-init (for example a resize) the typed text is kept, not the opening values.
		if (this.fields != null) {
			for (int i = 0; i < this.fields.length; i++) {
				this.values[i] = this.fields[i].m_94155_();
			}
		}

		this.fields = new EditBox[LABELS.length];
		int y = this.top();
		for (int i = 0; i < LABELS.length; i++) {
			EditBox field = new EditBox(this.f_96547_, this.fieldX(), y + i * ROW_SPACING, FIELD_WIDTH, 16, Component.m_237113_(LABELS[i]));
			// The length limit goes first, since setting a value cuts it to the limit.
			field.m_94199_(32);
			field.m_94144_(this.values[i]);
			this.m_142416_(field);
			this.fields[i] = field;
		}

		int buttonY = y + LABELS.length * ROW_SPACING + 4;
		this.m_142416_(Button.m_253074_(Component.m_237113_("Сохранить"), b -> this.save()).m_252987_(this.f_96543_ / 2 - 105, buttonY, 100, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("Отмена"), b -> this.m_7379_()).m_252987_(this.f_96543_ / 2 + 5, buttonY, 100, 20).m_253136_());
	}

	/**
	 * Parses every field first; nothing is sent unless all nine are valid numbers.
	 */
	private void save() {
		double[] parsed = new double[LABELS.length];
		for (int i = 0; i < LABELS.length; i++) {
			String text = this.fields[i].m_94155_().trim();
			try {
				parsed[i] = INTEGER_FIELD[i] ? Integer.parseInt(text) : Double.parseDouble(text);
			} catch (NumberFormatException e) {
				this.error = LABELS[i];
				return;
			}
			// "NaN" and "Infinity" parse, but are not usable values.
			if (!Double.isFinite(parsed[i])) {
				this.error = LABELS[i];
				return;
			}
		}

		this.error = null;
		// Closed first, so the server's answer (BalanceConfigPacket) may open the screen again.
		this.m_7379_();
		ModMessages.sendToServer(new UpdateBalanceConfigPacket(parsed[0], parsed[1], (int) parsed[2], (int) parsed[3], (int) parsed[4], parsed[5], (int) parsed[6], parsed[7], parsed[8]));
	}

	@Override
	public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(gg);
		int y = this.top();
		gg.m_280137_(this.f_96547_, "Баланс", this.f_96543_ / 2, y - 14, 0xFFFFFFFF);
		// Labels are right-aligned 6 px left of their field and level with its text.
		for (int i = 0; i < LABELS.length; i++) {
			int labelWidth = this.f_96547_.m_92895_(LABELS[i]);
			gg.m_280056_(this.f_96547_, LABELS[i], this.fieldX() - 6 - labelWidth, y + i * ROW_SPACING + 4, 0xFFFFFFFF, true);
		}
		if (this.error != null) {
			gg.m_280137_(this.f_96547_, "Неверное значение: " + this.error, this.f_96543_ / 2, y + LABELS.length * ROW_SPACING + 28, 0xFFFF5555);
		}
		super.m_88315_(gg, mouseX, mouseY, partialTicks);
	}
}
