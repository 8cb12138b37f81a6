/*
 * Lets the user edit nine balance numbers and send them in. The constructor turns each number into
 * text. The widget-setup method builds one edit box per label from that text, plus Save and Cancel
 * buttons. The render method draws the title, the labels and any error. save() parses every box in
 * index order and stops at the first bad one, recording its label for the render method to show.
 * If all nine parse, it closes the screen and sends them in one UpdateBalanceConfigPacket.
 */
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
 * apply them; a field that is not a number keeps the screen open and names that field.
 */
public class BalanceConfigScreen extends Screen {
	/**
	 * Index order is the contract here: INTEGER_FIELD, values, the constructor parameters and the
	 * packet arguments in save() all use position i for the same setting, so a new setting must be
	 * added at the same index in each.
	 */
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
	/**
	 * Vertical pitch of one row; the boxes are 16 px high, leaving a 4 px gap.
	 */
	private static final int ROW_SPACING = 20;

	/**
	 * Starting text for each box, fixed at construction; rebuilding the boxes refills them from
	 * here, not from what was typed.
	 */
	private final String[] values;
	private final EditBox[] fields = new EditBox[LABELS.length];
	/**
	 * Null while no error is shown; otherwise the label of the first field that failed to parse,
	 * replaced by the next failed save's first bad label.
	 */
	private String error;

	public BalanceConfigScreen(double maxArmorHealth, double armorHpPerPlate, int maxActivePerks, int plateCooldownTicks, int uavScanRange, double stimHealPerTick, int quickFixDurationTicks, double quickFixPlateCooldownMultiplier, double quickFixHealPerTick) {
		super(Component.m_237113_("Баланс"));
		// String.valueOf writes an int without a decimal point (3 becomes "3"), so integer fields
		// start out parseable by Integer.parseInt; doubles become text such as "40.0".
		this.values = new String[] {String.valueOf(maxArmorHealth), String.valueOf(armorHpPerPlate),
				String.valueOf(maxActivePerks), String.valueOf(plateCooldownTicks), String.valueOf(uavScanRange),
				String.valueOf(stimHealPerTick), String.valueOf(quickFixDurationTicks),
				String.valueOf(quickFixPlateCooldownMultiplier), String.valueOf(quickFixHealPerTick)};
	}

	private int top() {
		// Centers the nine rows plus the 24 px button row: (9 * 20 + 24) / 2 = 102, so a value of
		// 300 gives a top of 150 - 102 = 48; small values are held at 24 so the title drawn 14 px
		// above stays on screen.
		return Math.max(24, this.f_96544_ / 2 - (LABELS.length * ROW_SPACING + 24) / 2);
	}

	@Override
	protected void m_7856_() {
		int y = this.top();
		for (int i = 0; i < LABELS.length; i++) {
			// Boxes start 40 px right of the center coordinate, and labels are right-aligned to
			// end at center + 34, leaving 6 px between label and box.
			this.fields[i] = new EditBox(this.f_96547_, this.f_96543_ / 2 + 40, y + i * ROW_SPACING, 100, 16, Component.m_237113_(LABELS[i]));
			this.fields[i].m_94144_(this.values[i]);
			this.m_142416_(this.fields[i]);
		}
		int buttonY = y + LABELS.length * ROW_SPACING + 4;
		this.m_142416_(Button.m_253074_(Component.m_237113_("Сохранить"), b -> this.save()).m_252987_(this.f_96543_ / 2 - 105, buttonY, 100, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("Отмена"), b -> this.m_7379_()).m_252987_(this.f_96543_ / 2 + 5, buttonY, 100, 20).m_253136_());
	}

	private void save() {
		double[] parsed = new double[LABELS.length];
		for (int i = 0; i < LABELS.length; i++) {
			// Surrounding spaces are trimmed; an empty box still fails to parse and counts as an
			// error.
			String text = this.fields[i].m_94155_().trim();
			try {
				// Integer fields reject decimals, so "3.5" or even "3.0" in one of them stops the
				// save; an int stored in a double is exact, so the casts below return it
				// unchanged.
				parsed[i] = INTEGER_FIELD[i] ? Integer.parseInt(text) : Double.parseDouble(text);
			} catch (NumberFormatException e) {
				this.error = LABELS[i];
				return;
			}
		}
		// Closed first, so the server's answer (BalanceConfigPacket) may open the screen again.
		this.m_7379_();
		// Indices 2, 3, 4 and 6 are the integer fields and are cast back to int.
		ModMessages.sendToServer(new UpdateBalanceConfigPacket(parsed[0], parsed[1], (int) parsed[2], (int) parsed[3], (int) parsed[4], parsed[5], (int) parsed[6], parsed[7], parsed[8]));
	}

	@Override
	public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(gg);
		int y = this.top();
		gg.m_280137_(this.f_96547_, "Баланс", this.f_96543_ / 2, y - 14, 0xFFFFFFFF);
		for (int i = 0; i < LABELS.length; i++) {
			// Each label's x is its end point minus its text width, so all labels end at the same
			// point; the +4 lowers the text toward the middle of its 16 px box.
			gg.m_280056_(this.f_96547_, LABELS[i], this.f_96543_ / 2 + 34 - this.f_96547_.m_92895_(LABELS[i]), y + i * ROW_SPACING + 4, 0xFFFFFFFF, true);
		}
		if (this.error != null) {
			// Drawn at top + 208, just under the buttons, which start at top + 184 and end at top
			// + 204.
			gg.m_280137_(this.f_96547_, "Неверное значение: " + this.error, this.f_96543_ / 2, y + LABELS.length * ROW_SPACING + 28, 0xFFFF5555);
		}
		super.m_88315_(gg, mouseX, mouseY, partialTicks);
	}
}
