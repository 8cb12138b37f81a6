/*
 * Builds one ForgeConfigSpec from fifteen values, each a default with an allowed range or a
 * boolean, and exposes them as static fields that other classes read with get(). SPEC is what the
 * mod registers, and applyBalance saves through it.
 */
package com.example.codarmormod;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common config: armor and perk balance, the balance of stims, UAV and quick fix, and the knockout
 * rules. The nine balance values can be changed in game by an operator.
 */
public final class Config {
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

	/**
	 * With the defaults, 30 armor health is three times the 10 per plate.
	 */
	public static final ForgeConfigSpec.DoubleValue MAX_ARMOR_HEALTH = BUILDER.defineInRange("maxArmorHealth", 30.0, 1.0, 1000.0);
	public static final ForgeConfigSpec.DoubleValue ARMOR_HP_PER_PLATE = BUILDER.defineInRange("armorHpPerPlate", 10.0, 1.0, 1000.0);
	public static final ForgeConfigSpec.IntValue MAX_ACTIVE_PERKS = BUILDER.defineInRange("maxActivePerks", 3, 1, 10);
	/**
	 * 40 ticks is two seconds at 20 ticks per second.
	 */
	public static final ForgeConfigSpec.IntValue PLATE_COOLDOWN_TICKS = BUILDER.defineInRange("plateCooldownTicks", 40, 0, 1200);
	public static final ForgeConfigSpec.IntValue UAV_SCAN_RANGE = BUILDER.defineInRange("uavScanRange", 64, 1, 512);
	public static final ForgeConfigSpec.DoubleValue STIM_HEAL_PER_TICK = BUILDER.defineInRange("stimHealPerTick", 0.25, 0.0, 20.0);
	public static final ForgeConfigSpec.IntValue QUICK_FIX_DURATION_TICKS = BUILDER.defineInRange("quickFixDurationTicks", 100, 0, 1200);
	/**
	 * Kept between 0 and 1, so quick fix can only shorten the plate cooldown, down to none at 0.
	 */
	public static final ForgeConfigSpec.DoubleValue QUICK_FIX_PLATE_COOLDOWN_MULTIPLIER = BUILDER.defineInRange("quickFixPlateCooldownMultiplier", 0.5, 0.0, 1.0);
	public static final ForgeConfigSpec.DoubleValue QUICK_FIX_HEAL_PER_TICK = BUILDER.defineInRange("quickFixHealPerTick", 0.1, 0.0, 20.0);

	public static final ForgeConfigSpec.BooleanValue KNOCKOUT_ENABLED = BUILDER.define("knockoutEnabled", true);
	public static final ForgeConfigSpec.DoubleValue KNOCKOUT_HP = BUILDER.defineInRange("knockoutHp", 20.0, 1.0, 1000.0);
	/**
	 * The default of 600 ticks is 30 seconds.
	 */
	public static final ForgeConfigSpec.IntValue KNOCKOUT_TIME_TICKS = BUILDER.defineInRange("knockoutTimeTicks", 600, 20, 12000);
	public static final ForgeConfigSpec.BooleanValue SELF_REVIVE_ENABLED = BUILDER.define("selfReviveEnabled", true);
	public static final ForgeConfigSpec.IntValue SELF_REVIVE_TIME_TICKS = BUILDER.defineInRange("selfReviveTimeTicks", 100, 1, 1200);
	public static final ForgeConfigSpec.DoubleValue SELF_REVIVE_HEALTH = BUILDER.defineInRange("selfReviveHealth", 6.0, 1.0, 20.0);

	/**
	 * Static fields start in order from top to bottom, so every value is defined on the builder
	 * before it is built.
	 */
	public static final ForgeConfigSpec SPEC = BUILDER.build();

	private Config() {
	}
}
