// Stand-in for Minecraft's Blocks: air, and stone to stop a knife.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
	public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_());

	private Blocks() {}
}
