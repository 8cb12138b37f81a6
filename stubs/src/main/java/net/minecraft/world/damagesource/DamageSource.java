// Stand-in for Minecraft's DamageSource: a message id, the direct entity and the causing entity.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final String msgId;
	private final Entity direct;
	private final Entity causing;

	public DamageSource(String msgId, Entity direct, Entity causing) {
		this.msgId = msgId;
		this.direct = direct;
		this.causing = causing;
	}

	public String m_19385_() { return msgId; }
	public Entity m_7640_() { return direct; }
	public Entity m_7639_() { return causing; }
	public Vec3 m_7270_() { return direct == null ? null : direct.m_20182_(); }
}
