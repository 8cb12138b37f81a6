// Stand-in for Minecraft's LivingEntity: health, attributes, effects, equipment, hurt, death and falls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private float health;

	protected LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
		m_21051_(Attributes.f_22279_);
		health = m_21233_();
	}

	/**
	 * Makes any attribute on first use, at its default; the game's attribute map gives null for
	 * one the entity's type never registered.
	 */
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.computeIfAbsent(attribute, AttributeInstance::new);
	}

	public float m_21223_() { return health; }
	public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(m_21233_(), health)); }
	public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22135_(); }

	public void m_5634_(float amount) {
		LivingHealEvent event = new LivingHealEvent(this, amount);
		if (health > 0.0F && !MinecraftForge.EVENT_BUS.post(event)) { m_21153_(health + event.getAmount()); }
	}

	public boolean m_21224_() { return health <= 0.0F; }

	@Override
	public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

	public boolean m_7292_(MobEffectInstance effect) {
		// Replaces any instance of the same effect; the game merges with a current one and can
		// refuse the effect.
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

	public abstract ItemStack m_6844_(EquipmentSlot slot);

	public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	/** LivingHurtEvent may cancel or change the amount; what is left lowers health, and 0 health dies. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().m_5776_() || m_21224_() || m_213877_()) { return false; }
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) { return true; }
		// No armor, absorption or post-hit invulnerability here: what LivingHurtEvent leaves comes
		// straight off health, unlike the game.
		m_21153_(health - event.getAmount());
		if (m_21224_()) { m_6667_(source); }
		return true;
	}

	public void m_6667_(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) { return; }
		// Only the pose changes; the game's death also drops loot and credits the killer.
		m_20124_(Pose.DYING);
	}

	public void m_6074_() { m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE); }

	/** A fall of more than 3 blocks hurts by the blocks past 3, after LivingFallEvent. */
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
		if (MinecraftForge.EVENT_BUS.post(event)) { return false; }
		int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
		if (damage > 0) { m_6469_(source, damage); }
		return damage > 0;
	}

	/** Counts effects down and fires LivingEquipmentChangeEvent for each slot whose stack changed. */
	@Override
	public void m_8119_() {
		super.m_8119_();
		effects.values().removeIf(effect -> !effect.m_19552_());
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
			ItemStack now = m_6844_(slot);
			if (!ItemStack.m_41728_(last, now)) {
				lastEquipment.put(slot, now.m_41777_());
				MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, last, now));
			}
		}
	}
}
