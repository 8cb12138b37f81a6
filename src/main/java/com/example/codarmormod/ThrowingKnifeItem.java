/*
 * Throws a ThrowingKnifeEntity on use. m_7203_ returns early while the player's cooldown for this
 * item is active. Otherwise it spawns the knife and plays KNIFE_THROW only when the level's
 * m_5776_ is false, then applies a 20-tick cooldown and removes one item from the stack unless
 * f_35937_ is set.
 */
package com.example.codarmormod;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrowingKnifeItem extends Item {
    public static final int COOLDOWN_TICKS = 20;

    public ThrowingKnifeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        if (!level.m_5776_()) {
            ThrowingKnifeEntity knife = new ThrowingKnifeEntity(level, player, stack);
            // The launch arguments are the player's two rotation values followed by 0.0F, 4.0F and
            // 0.6F.
            knife.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 4.0F, 0.6F);
            level.m_7967_(knife);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.KNIFE_THROW.get(), SoundSource.PLAYERS, 0.8F, 1.0F);
        }

        // The cooldown and the stack change sit outside the m_5776_ check, so they happen
        // whichever value m_5776_ returns.
        player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
