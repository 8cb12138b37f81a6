// Stand-in for Minecraft's MobEffects: the ones codmod gives.
package net.minecraft.world.effect;

public final class MobEffects {
	public static final MobEffect f_19596_ = new MobEffect("speed");
	public static final MobEffect f_19597_ = new MobEffect("slowness");

	private MobEffects() {}
}
