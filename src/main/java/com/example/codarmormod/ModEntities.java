/*
 * Registers the throwing knife entity type through a DeferredRegister that register must attach to
 * an event bus.
 */
package com.example.codarmormod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "codmod");

    public static final RegistryObject<EntityType<ThrowingKnifeEntity>> THROWING_KNIFE =
        ENTITY_TYPES.register("throwing_knife", () ->
            EntityType.Builder.<ThrowingKnifeEntity>m_20704_(ThrowingKnifeEntity::new, MobCategory.MISC)
                .m_20699_(0.25f, 0.25f)
                .m_20702_(4)
                .m_20717_(10)
                .m_20712_("throwing_knife"));

    /**
     * Holds only static members and is never instantiated.
     */
    private ModEntities() {}

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
