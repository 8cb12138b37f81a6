// Stand-in for Minecraft's EnderDragonPart: a part that points at its owner.
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EnderDragonPart extends Entity {
	public final LivingEntity f_31010_;

	public EnderDragonPart(LivingEntity parent) {
		super(null, parent.m_9236_());
		this.f_31010_ = parent;
	}
}
