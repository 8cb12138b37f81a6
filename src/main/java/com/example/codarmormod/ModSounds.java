/*
 * Registers the mod's sound events on a deferred register under "codmod", using one of two helpers
 * for each sound. Both helpers build a ResourceLocation whose path equals the registry name, so
 * each name also serves as the sound's location. registerVariable creates the event through
 * m_262824_ with only the location. registerFixed passes a range to m_262856_, and every fixed
 * sound here uses 5.0F.
 */
package com.example.codarmormod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Sound events used by armor, supply crates, UAV, stims, self-revive and throwing knives.
 */
public class ModSounds {
    /**
     * Entries are created only once this register is attached to an event bus, and get() on the
     * fields below is valid only after that.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "codmod");

    public static final RegistryObject<SoundEvent> ARMOR_BREAK = registerVariable("armor_break");
    /**
     * Plate placement uses the range-based helper, unlike ARMOR_BREAK just above it.
     */
    public static final RegistryObject<SoundEvent> PLATE_PLACE = registerFixed("plate_place", 5.0F);

    public static final RegistryObject<SoundEvent> SUPPLY_CRATE_OPEN = registerFixed("supply_crate_open", 5.0F);

    public static final RegistryObject<SoundEvent> UAV_FRIENDLY = registerVariable("uav_friendly");
    public static final RegistryObject<SoundEvent> UAV_ENEMY = registerVariable("uav_enemy");

    public static final RegistryObject<SoundEvent> STIM_USE = registerVariable("stim_use");

    // Registry names are spelled as the sound files are named.
    public static final RegistryObject<SoundEvent> KNOCK = registerVariable("nock");
    /**
     * KNOCK and ELIMINATED are the names code uses; only the registry and location paths carry the
     * file spellings.
     */
    public static final RegistryObject<SoundEvent> ELIMINATED = registerVariable("enliminated");

    // Self-Revive is split into a start sound and a final revive sound.
    public static final RegistryObject<SoundEvent> REV_START = registerFixed("rev_start", 5.0F);
    public static final RegistryObject<SoundEvent> REVIVE = registerFixed("revive", 5.0F);

    public static final RegistryObject<SoundEvent> VDOX = registerVariable("vdox");

    public static final RegistryObject<SoundEvent> KNIFE_THROW = registerVariable("knife_throw");
    public static final RegistryObject<SoundEvent> KNIFE_HIT = registerVariable("knife_hit");
    public static final RegistryObject<SoundEvent> KNIFE_STICK = registerVariable("knife_stick");
    public static final RegistryObject<SoundEvent> ARMOR_HIT = registerVariable("armor_hit");
    public static final RegistryObject<SoundEvent> ARMOR_CRACK = registerVariable("armor_crack");

    /**
     * The supplier runs at registration time, so the ResourceLocation is built then and not when
     * the field is initialised.
     */
    private static RegistryObject<SoundEvent> registerVariable(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("codmod", name)));
    }

    /**
     * The range argument is forwarded to m_262856_ unchanged.
     */
    private static RegistryObject<SoundEvent> registerFixed(String name, float range) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262856_(new ResourceLocation("codmod", name), range));
    }
}
