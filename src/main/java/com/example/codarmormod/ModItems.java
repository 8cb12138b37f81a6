/*
 * Declares the mod's items on one deferred item register under the "codmod" namespace, and
 * register(bus) attaches that register to an event bus. Each field holds a RegistryObject whose
 * supplier builds its item. The suppliers run only once the register is attached, and get() on
 * these fields is valid only after registration. Body armor is an anonymous ArmorItem subclass
 * that hands client setup to ClientArmorExtensions and reports one fixed texture path. Every perk
 * entry is created through the perk helper.
 */
package com.example.codarmormod;

import com.example.codarmormod.client.ClientArmorExtensions;

import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** All items used by the armor mod. */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "codmod");

    // Body armor is a chestplate with client-side rendering extensions and a fixed armor texture.
    public static final RegistryObject<Item> BODY_ARMOR = ITEMS.register("body_armor", () ->
            new ArmorItem(ModArmorMaterials.BODY_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41487_(1)) {
                // Passes the consumer unchanged to ClientArmorExtensions, which does all of this
                // item's client extension setup.
                @Override
                public void initializeClient(Consumer<IClientItemExtensions> consumer) {
                    ClientArmorExtensions.register(consumer);
                }

                // Returns the same texture path for any stack, wearer, slot and type, so every
                // armor layer of this item uses one image.
                @Override
                public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
                    return "codmod:textures/models/armor/body_armor.png";
                }
            });
    /**
     * These are plain items that differ only in the number passed to m_41487_: 16 here, 2 for
     * stims and 8 for self-revives.
     */
    public static final RegistryObject<Item> ARMOR_PLATE = ITEMS.register("armor_plate",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> STIM = ITEMS.register("stim",
            () -> new Item(new Item.Properties().m_41487_(2)));
    public static final RegistryObject<Item> SELF_REVIVE = ITEMS.register("self_revive",
            () -> new Item(new Item.Properties().m_41487_(8)));

    // Perk items, one per perk, each stacking to 1.
    public static final RegistryObject<Item> TEMPERED_PERK = perk("tempered_perk");
    public static final RegistryObject<Item> SPRINTER_PERK = perk("sprinter_perk");
    public static final RegistryObject<Item> MEDIC_PERK = perk("medic_perk");
    public static final RegistryObject<Item> CLIMBER_PERK = perk("climber_perk");
    public static final RegistryObject<Item> GHOST_PERK = perk("ghost_perk");
    public static final RegistryObject<Item> SCOUT_PERK = perk("scout_perk");
    public static final RegistryObject<Item> GRENADIER_PERK = perk("grenadier_perk");
    public static final RegistryObject<Item> QUICK_FIX_PERK = perk("quick_fix_perk");
    public static final RegistryObject<Item> ALERTNESS_PERK = perk("alertness_perk");
    public static final RegistryObject<Item> COLD_BLOODED_PERK = perk("cold_blooded_perk");
    public static final RegistryObject<Item> SPECIALIST_PERK = perk("specialist_perk");

    /**
     * The throwing knife uses ThrowingKnifeItem rather than a plain Item, so using it spawns a
     * knife entity.
     */
    public static final RegistryObject<Item> THROWING_KNIFE = ITEMS.register("throwing_knife",
            () -> new ThrowingKnifeItem(new Item.Properties().m_41487_(6)));
    public static final RegistryObject<Item> UAV_ITEM = ITEMS.register("uav",
            () -> new Item(new Item.Properties().m_41487_(1)));

    /**
     * Registers a plain Item under the given id, calling m_41487_(1); each call adds its own entry
     * to ITEMS.
     */
    private static RegistryObject<Item> perk(String id) {
        return ITEMS.register(id, () -> new Item(new Item.Properties().m_41487_(1)));
    }

    /**
     * Attaches ITEMS to the given bus; none of the suppliers above run until this has been called.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
