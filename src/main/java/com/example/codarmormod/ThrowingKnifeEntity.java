/*
 * A thrown-knife projectile built on AbstractArrow, which ThrowingKnifeItem creates through the
 * shooter constructor. On an entity hit it deals a fixed 30 damage to a qualifying target, plays
 * KNIFE_HIT at that target's position, then calls m_146870_ on itself. The item it reports is a
 * new throwing knife stack.
 */
package com.example.codarmormod;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class ThrowingKnifeEntity extends AbstractArrow implements ItemSupplier {
    /**
     * Passed unchanged as the damage amount on each qualifying hit.
     */
    private static final float DAMAGE = 30.0F;

    public ThrowingKnifeEntity(EntityType<? extends ThrowingKnifeEntity> type, Level level) {
        super(type, level);
        this.f_36705_ = Pickup.ALLOWED;
    }

    /**
     * Uses the registered ModEntities.THROWING_KNIFE type with the shooter; both constructors set
     * f_36705_ to Pickup.ALLOWED.
     */
    public ThrowingKnifeEntity(Level level, LivingEntity shooter, ItemStack stack) {
        super(ModEntities.THROWING_KNIFE.get(), shooter, level);
        this.f_36705_ = Pickup.ALLOWED;
    }

    @Override
    public ItemStack m_7846_() {
        return new ItemStack(ModItems.THROWING_KNIFE.get());
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(ModItems.THROWING_KNIFE.get());
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        if (!this.m_9236_().m_5776_()) {
            Entity target = hit.m_82443_();
            // A hit on an Ender Dragon part is redirected to the dragon itself.
            if (target instanceof EnderDragonPart part) {
                target = part.f_31010_;
            }
            // The target must not be the entity returned by m_19749_, must pass m_6084_, and must
            // be a LivingEntity or an EndCrystal; other entities take no damage.
            if (target != this.m_19749_() && target.m_6084_()
                    && (target instanceof LivingEntity || target instanceof EndCrystal)) {
                // The damage source is built from this knife and the entity returned by m_19749_.
                target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), DAMAGE);
                this.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), ModSounds.KNIFE_HIT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }
        // This runs under the same check as the hit block but independently of it, so m_146870_ is
        // called even when the target did not qualify.
        if (!this.m_9236_().m_5776_()) {
            this.m_146870_();
        }
    }

    @Override
    protected SoundEvent m_7239_() {
        return ModSounds.KNIFE_STICK.get();
    }
}
