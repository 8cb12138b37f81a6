// Stand-in for Minecraft's Entity: identity, level, position, motion, rotation and pose; no physics.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private int id = NEXT_ID.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	private Level level;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;
	public float f_19859_;
	public float f_19860_;
	private Vec3 motion = Vec3.f_82478_;
	private Pose pose = Pose.STANDING;
	private boolean noGravity;
	private boolean sprinting;
	private boolean removed;
	public int f_19797_;
	public boolean f_19864_;

	protected Entity(EntityType<?> type, Level level) {
		this.level = level;
	}

	public int m_19879_() { return id; }
	public void m_20234_(int id) { this.id = id; }
	public UUID m_20148_() { return uuid; }
	public void m_20084_(UUID uuid) { this.uuid = uuid; }
	public Level m_9236_() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public MinecraftServer m_20194_() { return level.m_7654_(); }
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	/**
	 * Eye height is fixed at 1.62 for every entity and pose, while the game takes it from the
	 * entity's type and current pose.
	 */
	public double m_20188_() { return y + 1.62; }
	public Vec3 m_20182_() { return new Vec3(x, y, z); }

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float m_146908_() { return yRot; }
	public void m_146922_(float yRot) { this.yRot = yRot; }
	public float m_146909_() { return xRot; }
	public void m_146926_(float xRot) { this.xRot = xRot; }

	/** The unit vector the entity looks along: yaw 0 looks toward +z, yaw 90 toward -x. */
	public Vec3 m_20154_() {
		double yaw = Math.toRadians(yRot);
		double pitch = Math.toRadians(xRot);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Vec3 m_20184_() { return motion; }
	public void m_20256_(Vec3 motion) { this.motion = motion; }
	public void m_20334_(double x, double y, double z) { this.motion = new Vec3(x, y, z); }
	public Pose m_20089_() { return pose; }
	public void m_20124_(Pose pose) { this.pose = pose; }
	/**
	 * Does nothing here, since there are no bounding boxes; the game recomputes the entity's size
	 * for its pose.
	 */
	public void m_6210_() {}
	public boolean m_20068_() { return noGravity; }
	public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
	public boolean m_20142_() { return sprinting; }
	public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
	public boolean m_6084_() { return !removed; }
	public boolean m_213877_() { return removed; }
	public void m_146870_() { removed = true; }
	public boolean m_5833_() { return false; }
	public boolean m_20310_(int level) { return false; }
	public boolean m_6469_(DamageSource source, float amount) { return false; }
	public DamageSources m_269291_() { return new DamageSources(); }
	public double m_20280_(Entity other) { return m_20182_().m_82557_(other.m_20182_()); }
	/**
	 * Gives the class's simple name, where the game gives the custom name or else the entity
	 * type's name.
	 */
	public Component m_7755_() { return Component.m_237113_(getClass().getSimpleName()); }
	public String m_6302_() { return uuid.toString(); }
	public Team m_5647_() { return level.m_6188_().m_83500_(m_6302_()); }

	public void m_8119_() {
		f_19797_++;
		f_19859_ = yRot;
		f_19860_ = xRot;
	}
}
