// Stand-in for Minecraft's AttributeInstance: a base value and modifiers keyed by id.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double base;

	public AttributeInstance(Attribute attribute) { this.base = attribute.m_22082_(); }

	/** Additions, then base multipliers, then total multipliers, as the game orders them. */
	public double m_22135_() {
		double value = base;
		for (AttributeModifier m : modifiers.values()) {
			if (m.operation() == AttributeModifier.Operation.ADDITION) value += m.amount();
		}
		double result = value;
		for (AttributeModifier m : modifiers.values()) {
			if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * m.amount();
		}
		for (AttributeModifier m : modifiers.values()) {
			if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0 + m.amount();
		}
		return result;
	}

	public boolean m_22109_(AttributeModifier modifier) { return modifiers.containsKey(modifier.id()); }

	public void m_22118_(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		}
	}

	/**
	 * Same as adding a transient modifier, unlike the game, which keeps permanent ones apart so
	 * they are saved.
	 */
	public void m_22125_(AttributeModifier modifier) { m_22118_(modifier); }
	public void m_22130_(AttributeModifier modifier) { modifiers.remove(modifier.id()); }
}
