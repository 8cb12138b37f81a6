/*
 * Declares one creative mode tab, "cod_tab", in a DeferredRegister that the register method must
 * attach to an event bus before registration runs. The tab's icon comes from BODY_ARMOR, its title
 * from the "itemGroup.codmod" translation key, and its contents from the lambda that lists every
 * mod item and the supply crate.
 */
package com.example.codarmormod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    /**
     * Deferred so the tab is built only when Forge fires registration for the "codmod" namespace.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "codmod");

    /**
     * The icon supplier and item calls run lazily, after ModItems and ModBlocks entries exist.
     */
    public static final RegistryObject<CreativeModeTab> COD_TAB = CREATIVE_MODE_TABS.register("cod_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.BODY_ARMOR.get()))
                    .m_257941_(Component.m_237115_("itemGroup.codmod"))
                    .m_257501_((parameters, output) -> {
                        // Entries appear in the tab in this order.
                        output.m_246326_(ModItems.BODY_ARMOR.get());
                        output.m_246326_(ModItems.ARMOR_PLATE.get());
                        output.m_246326_(ModItems.STIM.get());
                        output.m_246326_(ModItems.SELF_REVIVE.get());
                        output.m_246326_(ModBlocks.SUPPLY_CRATE.get());
                        output.m_246326_(ModItems.TEMPERED_PERK.get());
                        output.m_246326_(ModItems.SPRINTER_PERK.get());
                        output.m_246326_(ModItems.MEDIC_PERK.get());
                        output.m_246326_(ModItems.CLIMBER_PERK.get());
                        output.m_246326_(ModItems.GHOST_PERK.get());
                        output.m_246326_(ModItems.SCOUT_PERK.get());
                        output.m_246326_(ModItems.GRENADIER_PERK.get());
                        output.m_246326_(ModItems.QUICK_FIX_PERK.get());
                        output.m_246326_(ModItems.ALERTNESS_PERK.get());
                        output.m_246326_(ModItems.COLD_BLOODED_PERK.get());
                        output.m_246326_(ModItems.SPECIALIST_PERK.get());
                        output.m_246326_(ModItems.THROWING_KNIFE.get());
                        output.m_246326_(ModItems.UAV_ITEM.get());
                    })
                    .m_257652_());

    /**
     * Must be called once with the mod's event bus, or COD_TAB never registers.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
