/*
 * Rewrites the client-side hover text of this mod's crate, armor, consumable and perk items.
 * onItemTooltip receives each tooltip event and tests the hovered stack against the registered
 * items in a fixed order. On a match it hands the event's mutable line list to one builder for
 * that item. Every builder puts a styled title at index 0 through setTitle or setExactTitle, then
 * appends dividers, label/value lines, colored text and, for most items, a quoted slogan. Lines
 * already in the list after index 0 are kept, so the custom block appears below them; stacks that
 * match no branch leave the tooltip unchanged.
 */
package com.example.codarmormod.client;

import com.example.codarmormod.ModBlocks;
import com.example.codarmormod.ModItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT)
public final class CodArmorTooltipHandler {
    /**
     * Shared separator text; each addDivider call appends it as a new dark-gray line, so every
     * builder's dividers look identical.
     */
    private static final String DIVIDER = "────────────────────";

    /**
     * Private because the class only holds static handlers and helpers and is never instantiated.
     */
    private CodArmorTooltipHandler() {
    }

    /**
     * Runs each time Forge builds an item tooltip, so it must be cheap and touch only the list the
     * event hands out.
     */
    @SubscribeEvent
    public static void onItemTooltip(final ItemTooltipEvent event) {
        final ItemStack stack = event.getItemStack();

        // The chain is else-if, so only the first branch whose m_150930_ test returns true runs.
        // The crate lives in ModBlocks, so the stack is compared with its block's m_5456_ result
        // rather than a ModItems entry.
        if (stack.m_150930_(ModBlocks.SUPPLY_CRATE.get().m_5456_())) {
            replaceSupplyCrateTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.BODY_ARMOR.get())) {
            replaceBodyArmorTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.ARMOR_PLATE.get())) {
            replaceArmorPlateTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.UAV_ITEM.get())) {
            replaceUavTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.STIM.get())) {
            replaceStimTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.SELF_REVIVE.get())) {
            replaceSelfReviveTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.TEMPERED_PERK.get())) {
            replaceTemperedTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.SPRINTER_PERK.get())) {
            replaceSprinterTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.MEDIC_PERK.get())) {
            replaceMedicTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.CLIMBER_PERK.get())) {
            replaceClimberTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.GHOST_PERK.get())) {
            replaceGhostTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.SCOUT_PERK.get())) {
            replaceScoutTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.GRENADIER_PERK.get())) {
            replaceGrenadierTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.QUICK_FIX_PERK.get())) {
            replaceQuickFixTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.ALERTNESS_PERK.get())) {
            replaceAlertnessTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.COLD_BLOODED_PERK.get())) {
            replaceColdBloodedTooltip(event.getToolTip());
        } else if (stack.m_150930_(ModItems.SPECIALIST_PERK.get())) {
            replaceSpecialistTooltip(event.getToolTip());
        }
    }

    /**
     * Named-color title via setTitle, three label/value lines between two dividers and a closing
     * quote. The next five builders repeat this layout with their own text and three or four
     * lines.
     */
    private static void replaceSupplyCrateTooltip(final List<Component> tooltip) {
        setTitle(tooltip, "ЯЩИК С ПРИПАСАМИ", ChatFormatting.GOLD);
        addDivider(tooltip);
        addLine(tooltip, "Назначение", "Тактические предметы", ChatFormatting.YELLOW);
        addLine(tooltip, "Открытие", "ПКМ", ChatFormatting.WHITE);
        addLine(tooltip, "Содержимое", "Случайные припасы и снаряжение", ChatFormatting.GRAY);
        addDivider(tooltip);
        addQuote(tooltip, "Подкрепление уже в пути.");
    }

    private static void replaceBodyArmorTooltip(final List<Component> tooltip) {
        setTitle(tooltip, "ТАКТИЧЕСКИЙ БРОНЕЖИЛЕТ", ChatFormatting.AQUA);
        addDivider(tooltip);
        addLine(tooltip, "Защита", "Поглощает урон бронепластинами", ChatFormatting.WHITE);
        addLine(tooltip, "Система", "Поддерживает активные перки", ChatFormatting.YELLOW);
        addLine(tooltip, "Состояние", "Сохраняется в самом бронежилете", ChatFormatting.GREEN);
        addDivider(tooltip);
        addQuote(tooltip, "Надень. Заряди. Выживи.");
    }

    private static void replaceArmorPlateTooltip(final List<Component> tooltip) {
        setTitle(tooltip, "БРОНЕПЛАСТИНА", ChatFormatting.BLUE);
        addDivider(tooltip);
        addLine(tooltip, "Использование", "ПКМ для установки в бронежилет", ChatFormatting.WHITE);
        addLine(tooltip, "Эффект", "Восстанавливает защиту", ChatFormatting.AQUA);
        addLine(tooltip, "Совместимость", "Тактический бронежилет CodArmor", ChatFormatting.GRAY);
        addDivider(tooltip);
        addQuote(tooltip, "Ещё один шанс пережить бой.");
    }

    private static void replaceUavTooltip(final List<Component> tooltip) {
        setTitle(tooltip, "UAV / БПЛА", ChatFormatting.RED);
        addDivider(tooltip);
        addLine(tooltip, "Активация", "ПКМ", ChatFormatting.WHITE);
        addLine(tooltip, "Эффект", "Обнаруживает вражеские цели в районе", ChatFormatting.RED);
        addLine(tooltip, "Использование", "Одноразовое", ChatFormatting.YELLOW);
        addDivider(tooltip);
        addQuote(tooltip, "В этот раз ты всех найдёшь.");
    }

    private static void replaceStimTooltip(final List<Component> tooltip) {
        setTitle(tooltip, "STIMSHOT / СТИМШОТ", ChatFormatting.AQUA);
        addDivider(tooltip);
        addLine(tooltip, "Активация", "ПКМ в любой момент", ChatFormatting.WHITE);
        addLine(tooltip, "Эффект", "Ускоряет движение и восстанавливает здоровье", ChatFormatting.AQUA);
        addLine(tooltip, "Длительность", "До полного восстановления здоровья", ChatFormatting.GREEN);
        addLine(tooltip, "Использование", "Одноразовое", ChatFormatting.YELLOW);
        addDivider(tooltip);
        addQuote(tooltip, "Бессмертие возможно, поверь.");
    }

    private static void replaceSelfReviveTooltip(final List<Component> tooltip) {
        setTitle(tooltip, "SELF-REVIVE", ChatFormatting.RED);
        addDivider(tooltip);
        addLine(tooltip, "Назначение", "Самостоятельная реанимация", ChatFormatting.WHITE);
        addLine(tooltip, "Использование", "Нажмите H в состоянии нокаута", ChatFormatting.YELLOW);
        addLine(tooltip, "Расход", "1 предмет за попытку", ChatFormatting.GRAY);
        addLine(tooltip, "Условие", "Не двигайтесь во время реанимации", ChatFormatting.GREEN);
        addDivider(tooltip);
        addQuote(tooltip, "Последний шанс вернуться в бой.");
    }

    /**
     * The perk builders through alertness differ only in name, color and the two description
     * strings. perkTooltip supplies the shared layout and the fixed activation and slot lines.
     */
    private static void replaceTemperedTooltip(final List<Component> tooltip) {
        perkTooltip(tooltip,
                "ЗАКАЛКА",
                0xFFFF00,
                "Увеличивает эффективность бронежилета.",
                "Открывает усиленную защитную конфигурацию.");
    }

    private static void replaceSprinterTooltip(final List<Component> tooltip) {
        perkTooltip(tooltip,
                "СПРИНТЕР",
                0xFF5555,
                "Повышает скорость во время спринта.",
                "Помогает быстрее менять позицию в бою.");
    }

    private static void replaceMedicTooltip(final List<Component> tooltip) {
        perkTooltip(tooltip,
                "ПОЛЕВОЙ МЕДИК",
                0x009900,
                "Постепенно восстанавливает здоровье.",
                "Позволяет дольше оставаться в бою.");
    }

    private static void replaceClimberTooltip(final List<Component> tooltip) {
        perkTooltip(tooltip,
                "АЛЬПИНИСТ",
                0x5555FF,
                "Снижает урон от падения.",
                "Постепенно восстанавливает здоровье.");
    }

    private static void replaceGhostTooltip(final List<Component> tooltip) {
        perkTooltip(tooltip,
                "ПРИЗРАК",
                0xFFFFFF,
                "Скрывает вас от обычного UAV и разведки.",
                "Специалист способен игнорировать эту защиту.");
    }

    private static void replaceScoutTooltip(final List<Component> tooltip) {
        perkTooltip(tooltip,
                "РАЗВЕДЧИК",
                0x9900FF,
                "Подсвечивает врага после обнаружения или попадания.",
                "Не раскрывает цели под защитой Призрака.");
    }

    private static void replaceGrenadierTooltip(final List<Component> tooltip) {
        perkTooltip(tooltip,
                "ГРЕНАДЕР",
                0xC7FCEC,
                "Взрывной урон по врагу замедляет его движение.",
                "Также снижает восстановление здоровья на 5 секунд.");
    }

    private static void replaceQuickFixTooltip(final List<Component> tooltip) {
        perkTooltip(tooltip,
                "БЫСТРОЕ РЕШЕНИЕ",
                0xCC3333,
                "После убийства игрока ускоряет установку пластин.",
                "Мгновенно запускает регенерацию здоровья на 5 секунд.");
    }

    private static void replaceAlertnessTooltip(final List<Component> tooltip) {
        perkTooltip(tooltip,
                "БДИТЕЛЬНОСТЬ",
                0xFFE5B4,
                "Подаёт сигнал, когда враг смотрит со спины или сбоку.",
                "Предупреждает о противнике, находящемся рядом.");
    }

    /**
     * Built by hand instead of through perkTooltip because it ends in four label/value lines,
     * including a passive activation line that perkTooltip's fixed right-click activation text
     * would contradict. The color sits in a local so the title and the second text line share it.
     */
    private static void replaceColdBloodedTooltip(final List<Component> tooltip) {
        final int color = 0xBDEBFF;
        setExactTitle(tooltip, "ПЕРК: ХЛАДНОКРОВНЫЙ", color);
        addDivider(tooltip);
        // Mirrors perkTooltip's gray description followed by a perk-colored detail line, so the
        // top half matches the other perks.
        tooltip.add(Component.m_237113_("Скрывает вас от вражеской Бдительности.")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Ваше присутствие остаётся незамеченным.")
                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(color))));
        addDivider(tooltip);
        addLine(tooltip, "Защита", "Не показывает сигнал «кто-то рядом»", ChatFormatting.AQUA);
        addLine(tooltip, "Скрытность", "Не раскрывает направление взгляда", ChatFormatting.WHITE);
        addLine(tooltip, "Активация", "Пассивный эффект", ChatFormatting.GREEN);
        addLine(tooltip, "Слот", "Активный перк бронежилета", ChatFormatting.YELLOW);
    }

    /**
     * Also bypasses perkTooltip: the title has no "ПЕРК: " prefix, only one colored text line
     * follows, and the block ends with a quote instead of the activation and slot lines.
     */
    private static void replaceSpecialistTooltip(final List<Component> tooltip) {
        final int color = 0xFF9900;
        setExactTitle(tooltip, "СПЕЦИАЛИСТ", color);
        addDivider(tooltip);
        tooltip.add(Component.m_237113_("Получает эффекты всех обычных перков")
                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(color))));
        addLine(tooltip, "Разведка", "Игнорирует защиту Призрака", ChatFormatting.YELLOW);
        addLine(tooltip, "Конфигурация", "Универсальный комплект бойца", ChatFormatting.WHITE);
        addDivider(tooltip);
        addQuote(tooltip, "Один специалист — полный комплект возможностей.");
    }

    private static void perkTooltip(final List<Component> tooltip,
            final String title,
            final int color,
            final String description,
            final String detail) {
        // The prefix is added here, so callers pass the bare perk name; the cold-blooded builder
        // writes the prefix out itself because it skips this method.
        setExactTitle(tooltip, "ПЕРК: " + title, color);
        addDivider(tooltip);
        tooltip.add(Component.m_237113_(description).m_130940_(ChatFormatting.GRAY));
        // The int color is applied through a style function because ChatFormatting offers only
        // fixed colors. The same value colors the title, so both lines match.
        tooltip.add(Component.m_237113_(detail).m_130938_(style -> style.m_131148_(TextColor.m_131266_(color))));
        addDivider(tooltip);
        addLine(tooltip, "Активация", "ПКМ с предметом в руке", ChatFormatting.WHITE);
        addLine(tooltip, "Слот", "Активный перк бронежилета", ChatFormatting.YELLOW);
    }

    /**
     * Int-color counterpart of setTitle: the style function applies m_131136_(true) and the given
     * color, passed through TextColor.m_131266_, to the title text.
     */
    private static void setExactTitle(final List<Component> tooltip, final String title, final int color) {
        final Component formattedTitle = Component.m_237113_(title)
                .m_130938_(style -> style.m_131136_(true).m_131148_(TextColor.m_131266_(color)));
        // The title always ends up at index 0. An empty list gets it appended; otherwise the
        // existing first line, normally the item's name, is replaced and everything after it
        // stays.
        if (tooltip.isEmpty()) {
            tooltip.add(formattedTitle);
        } else {
            tooltip.set(0, formattedTitle);
        }
    }

    /**
     * Appends one separator line; builders call it in pairs to frame the descriptive block.
     */
    private static void addDivider(final List<Component> tooltip) {
        tooltip.add(Component.m_237113_(DIVIDER).m_130940_(ChatFormatting.DARK_GRAY));
    }

    /**
     * Each entry is a single line: the bullet, label and colon in yellow, with the value component
     * chained on through m_7220_ so it keeps its own color. For ("Открытие", "ПКМ", WHITE) the
     * line reads "• Открытие: ПКМ", with only "ПКМ" in white.
     */
    private static void addLine(final List<Component> tooltip, final String label, final String value,
            final ChatFormatting valueColor) {
        tooltip.add(Component.m_237113_("• " + label + ": ").m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_(value).m_130940_(valueColor)));
    }

    /**
     * Wraps the text in guillemets and formats it italic gray, so "Подкрепление уже в пути."
     * becomes «Подкрепление уже в пути.». Callers add it last, after the closing divider.
     */
    private static void addQuote(final List<Component> tooltip, final String quote) {
        tooltip.add(Component.m_237113_("«" + quote + "»").m_130944_(ChatFormatting.ITALIC, ChatFormatting.GRAY));
    }

    /**
     * Named-color variant used by the non-perk items: m_130944_ applies the given ChatFormatting
     * color plus BOLD.
     */
    private static void setTitle(final List<Component> tooltip, final String title, final ChatFormatting color) {
        final Component formattedTitle = Component.m_237113_(title).m_130944_(color, ChatFormatting.BOLD);
        // Same replace-or-add rule as setExactTitle, so an empty list still gets its title at
        // index 0.
        if (tooltip.isEmpty()) {
            tooltip.add(formattedTitle);
        } else {
            tooltip.set(0, formattedTitle);
        }
    }
}
