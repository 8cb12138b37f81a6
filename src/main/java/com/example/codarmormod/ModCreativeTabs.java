package com.example.codarmormod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's single creative tab, registered through a deferred register under the codmod
 * namespace.
 */
public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "codmod");

    public static final RegistryObject<CreativeModeTab> COD_TAB = CREATIVE_MODE_TABS.register("cod_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack((ItemLike) ModItems.BODY_ARMOR.get()))
                    .m_257941_(Component.m_237115_("itemGroup.codmod"))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_((ItemLike) ModItems.BODY_ARMOR.get());
                        output.m_246326_((ItemLike) ModItems.ARMOR_PLATE.get());
                        output.m_246326_((ItemLike) ModItems.STIM.get());
                        output.m_246326_((ItemLike) ModItems.SELF_REVIVE.get());
                        output.m_246326_((ItemLike) ModBlocks.SUPPLY_CRATE.get());
                        output.m_246326_((ItemLike) ModItems.TEMPERED_PERK.get());
                        output.m_246326_((ItemLike) ModItems.SPRINTER_PERK.get());
                        output.m_246326_((ItemLike) ModItems.MEDIC_PERK.get());
                        output.m_246326_((ItemLike) ModItems.CLIMBER_PERK.get());
                        output.m_246326_((ItemLike) ModItems.GHOST_PERK.get());
                        output.m_246326_((ItemLike) ModItems.SCOUT_PERK.get());
                        output.m_246326_((ItemLike) ModItems.GRENADIER_PERK.get());
                        output.m_246326_((ItemLike) ModItems.QUICK_FIX_PERK.get());
                        output.m_246326_((ItemLike) ModItems.ALERTNESS_PERK.get());
                        output.m_246326_((ItemLike) ModItems.COLD_BLOODED_PERK.get());
                        output.m_246326_((ItemLike) ModItems.SPECIALIST_PERK.get());
                        output.m_246326_((ItemLike) ModItems.THROWING_KNIFE.get());
                        output.m_246326_((ItemLike) ModItems.UAV_ITEM.get());
                    })
                    .m_257652_());

    /**
     * Must receive the mod event bus, or COD_TAB never resolves.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
