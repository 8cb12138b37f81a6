// Stand-in for Minecraft's BlockHitResult: the block that was hit.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(Vec3 location, BlockPos pos) {
	public BlockPos m_82425_() { return pos; }
}
