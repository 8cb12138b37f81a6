// Stand-in for Minecraft's DamageSources: the sources codmod and the host create.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	public DamageSource m_269075_(Player attacker) { return new DamageSource("player", attacker, attacker); }
	public DamageSource m_269390_(Entity arrow, Entity owner) { return new DamageSource("arrow", arrow, owner); }

	public DamageSource m_269093_(Entity direct, Entity causing) {
		return new DamageSource(causing == null ? "explosion" : "explosion.player", direct, causing);
	}

	/**
	 * Builds a new source on every call, where the game returns one cached instance.
	 */
	public DamageSource m_268989_() { return new DamageSource("fall", null, null); }
	public DamageSource m_287172_() { return new DamageSource("genericKill", null, null); }
}
