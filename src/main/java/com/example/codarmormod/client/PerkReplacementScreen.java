/*
 * A confirmation screen that opens when a new perk can't be added because the perk limit is
 * reached. It shows one button per active perk and a cancel button. Choosing a perk sends a
 * ReplacePerkPacket with the new perk, the chosen perk and the hand, then closes the screen. Perk
 * ids are shown as Russian display names, and any unknown id is shown as it is.
 */
package com.example.codarmormod.client;

import com.example.codarmormod.network.ModMessages;
import com.example.codarmormod.network.ReplacePerkPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;

public class PerkReplacementScreen extends Screen {
    private final String newPerk;
    private final InteractionHand hand;
    /**
     * Copied in the constructor, so later changes to the caller's list don't change the buttons.
     */
    private final List<String> activePerks;

    public PerkReplacementScreen(String newPerk, InteractionHand hand, List<String> activePerks) {
        super(Component.m_237113_("Замена перка"));
        this.newPerk = newPerk;
        this.hand = hand;
        this.activePerks = new ArrayList<>(activePerks);
    }

    @Override
    protected void m_7856_() {
        // Buttons stack downward from 36 px above the vertical center, 24 px apart. With height
        // 240 and two perks, they sit at y 84 and 108 and cancel sits at 136.
        int y = this.f_96544_ / 2 - 36;
        int buttonWidth = 170;
        int x = this.f_96543_ / 2 - buttonWidth / 2;
        for (String activePerk : this.activePerks) {
            this.m_142416_(Button.m_253074_(Component.m_237113_("Заменить: " + formatPerk(activePerk)), b -> this.replace(activePerk)).m_252987_(x, y, buttonWidth, 20).m_253136_());
            y += 24;
        }
        // Cancel goes 4 px below where the next perk button would be, and only closes the screen
        // without sending anything.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Отмена"), b -> this.m_7379_()).m_252987_(x, y + 4, buttonWidth, 20).m_253136_());
    }

    /**
     * Sends the replacement request to the server and closes the screen, so each button click
     * produces exactly one packet.
     */
    private void replace(String perkToRemove) {
        ModMessages.sendToServer(new ReplacePerkPacket(this.newPerk, perkToRemove, this.hand));
        this.m_7379_();
    }

    /**
     * Returning false keeps the game running while the choice is open.
     */
    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first so the two text lines and the buttons drawn after it stay
        // visible. The widgets come last, through super, so they sit above the text.
        this.m_280273_(gg);
        gg.m_280137_(this.f_96547_, "Достигнут лимит перков", this.f_96543_ / 2, this.f_96544_ / 2 - 66, 0xFF5555);
        gg.m_280137_(this.f_96547_, "Выберите перк для замены на: " + formatPerk(this.newPerk), this.f_96543_ / 2, this.f_96544_ / 2 - 50, 0xFFFFFF);
        super.m_88315_(gg, mouseX, mouseY, partialTicks);
    }

    /**
     * Maps known perk ids to Russian labels for the buttons and prompt. Any other id falls through
     * to default and is shown raw.
     */
    private static String formatPerk(String id) {
        switch (id) {
            case "quick_fix":
                return "Быстрое решение";
            case "ghost":
                return "Призрак";
            case "cold_blooded":
                return "Хладнокровный";
            case "tempered":
                return "Закалка";
            case "alertness":
                return "Бдительность";
            case "scout":
                return "Разведчик";
            case "grenadier":
                return "Гренадёр";
            case "climber":
                return "Альпинист";
            case "sprinter":
                return "Спринт";
            case "medic":
                return "Медик";
            default:
                return id;
        }
    }
}
