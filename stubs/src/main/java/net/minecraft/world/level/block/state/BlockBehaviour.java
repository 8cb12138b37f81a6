// Stand-in for Minecraft's BlockBehaviour: the block properties and the use hook.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	public abstract InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit);

	public static class Properties {
		public static Properties m_284310_() { return new Properties(); }
		/**
		 * Ignores strength, which Minecraft keeps as destroy time and blast resistance.
		 */
		public Properties m_60978_(float strength) { return this; }
	}
}
