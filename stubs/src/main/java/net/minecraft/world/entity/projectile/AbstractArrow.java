// Stand-in for Minecraft's AbstractArrow: flies along its motion, hits the first entity or solid block
// on its path, sticks in blocks and can be picked up there.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
	public Pickup f_36705_ = Pickup.DISALLOWED;
	protected boolean f_36703_;
	private Entity owner;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, level);
		m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
		owner = shooter;
	}

	public Entity m_19749_() { return owner; }

	/** Sets the motion along the given rotation at the given speed; inaccuracy is not simulated. */
	public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
		double yaw = Math.toRadians(yRot);
		double pitch = Math.toRadians(xRot);
		m_20256_(new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + zRot)), Math.cos(yaw) * Math.cos(pitch)).m_82490_(velocity));
		m_146922_(yRot);
		m_146926_(xRot);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36703_) { return; }
		Vec3 start = m_20182_();
		Vec3 motion = m_20184_();
		for (int step = 1; step <= 10; step++) {
			Vec3 point = start.m_82549_(motion.m_82490_(step / 10.0));
			for (Entity entity : m_9236_().entities()) {
				// Every entity counts as 0.9 wide and 1.8 tall from its feet, and only ten points
				// along the motion are tested; the game traces the path against each entity's own
				// bounding box.
				if (entity != this && entity != owner && entity.m_6084_() && !(entity instanceof AbstractArrow)
						&& Math.abs(entity.m_20185_() - point.f_82479_) <= 0.45 && Math.abs(entity.m_20189_() - point.f_82481_) <= 0.45
						&& point.f_82480_ >= entity.m_20186_() && point.f_82480_ <= entity.m_20186_() + 1.8) {
					m_6034_(point.f_82479_, point.f_82480_, point.f_82481_);
					m_5790_(new EntityHitResult(entity));
					return;
				}
			}
			if (!m_9236_().m_8055_(BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_)).m_60795_()) {
				m_6034_(point.f_82479_, point.f_82480_, point.f_82481_);
				m_20256_(Vec3.f_82478_);
				f_36703_ = true;
				m_9236_().m_6263_(null, point.f_82479_, point.f_82480_, point.f_82481_, m_7239_(), SoundSource.NEUTRAL, 1.0F, 1.0F);
				return;
			}
		}
		m_6034_(start.f_82479_ + motion.f_82479_, start.f_82480_ + motion.f_82480_, start.f_82481_ + motion.f_82481_);
		m_20334_(motion.f_82479_ * 0.99, motion.f_82480_ - 0.05, motion.f_82481_ * 0.99);
		if (m_20186_() < -64) { m_146870_(); }
	}

	/**
	 * Does nothing by default, where the game's arrow deals damage scaled by its speed.
	 */
	protected void m_5790_(EntityHitResult hit) {}

	protected abstract SoundEvent m_7239_();

	protected abstract ItemStack m_7941_();

	/** A player touching an arrow in the ground picks it up when its pickup rule lets them. */
	public void m_6123_(Player player) {
		if (m_9236_().m_5776_() || !f_36703_) { return; }
		boolean picked = f_36705_ == Pickup.ALLOWED && player.m_150109_().m_36054_(m_7941_())
				|| f_36705_ == Pickup.CREATIVE_ONLY && player.m_150110_().f_35937_;
		if (picked) { m_146870_(); }
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
