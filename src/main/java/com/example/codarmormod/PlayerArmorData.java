/*
 * Holds one player's armor state: current and maximum armor health, tempered and specialist flags,
 * the set of active perk ids, a cooldown counter, the bound armor id, and the slot count and HP
 * per slot. Setters keep armor health clamped to the current maximum, and changing either flag
 * recomputes maxSlots. applyServerBalance pulls limits from Config, and getPerkLimit reads the
 * perk limit from it. saveNBT and loadNBT persist the state, and copyFrom duplicates another
 * instance field by field.
 */
package com.example.codarmormod;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.player.Player;

public class PlayerArmorData {
    /**
     * Each setter keeps this within [0, maxArmorHealth]; loadNBT and copyFrom assign it directly
     * but re-clamp at the end.
     */
    private float armorHealth = 0.0F;
    private float maxArmorHealth = 30.0F;
    private boolean isTempered = false;
    private boolean isSpecialist = false;
    private final Set<String> activePerks = new HashSet<>();

    private int armorCooldown = 0;
    private String boundArmorId = "";

    // maxSlots is 2 when tempered and 3 otherwise; hpPerSlot is the armor HP
    // held by each slot.
    private int maxSlots = 3;
    private float hpPerSlot = 10.0F;

    public float getArmorHealth() { return armorHealth; }

    /**
     * Example: with a max of 30, 42 becomes 30 and -5 becomes 0.
     */
    public void setArmorHealth(float health) {
        // Clamp to the range [0, max armor health].
        armorHealth = Math.max(0.0F, Math.min(getMaxArmorHealth(), health));
    }
    public void addArmorHealth(float amount) { setArmorHealth(armorHealth + amount); }
    /**
     * Specialist counts as tempered even when the tempered flag itself is false, so either flag
     * gives 2 slots.
     */
    public boolean isTempered() { return isTempered || isSpecialist; }
    public void setTempered(boolean tempered) { isTempered = tempered; updateDerivedStats(); }
    public boolean isSpecialist() { return isSpecialist; }

    /**
     * Turning specialist on replaces the perk set with eleven fixed ids, "tempered" among them,
     * without consulting getPerkLimit. Turning it off only clears the flag and leaves those perks
     * and the tempered flag in place.
     */
    public void setSpecialist(boolean specialist) {
        isSpecialist = specialist;
        if (specialist) {
            activePerks.clear();
            isTempered = true;
            activePerks.add("sprinter");
            activePerks.add("medic");
            activePerks.add("climber");
            activePerks.add("ghost");
            activePerks.add("scout");
            activePerks.add("grenadier");
            activePerks.add("quick_fix");
            activePerks.add("alertness");
            activePerks.add("cold_blooded");
            activePerks.add("tempered");
            activePerks.add("specialist_passive");
        }
        updateDerivedStats();
    }

    /**
     * Only maxSlots depends on the flags; hpPerSlot and maxArmorHealth are left as they are.
     */
    private void updateDerivedStats() {
        maxSlots = isTempered() ? 2 : 3;
    }

    /**
     * Returns true only when re-clamping changed armor health. Example: health 40 with a newly
     * configured max of 30 becomes 30 and returns true. Raising the max never raises current
     * health.
     */
    public boolean applyServerBalance() {
        float oldHealth = armorHealth;
        maxArmorHealth = Config.MAX_ARMOR_HEALTH.get().floatValue();
        hpPerSlot = Config.ARMOR_HP_PER_PLATE.get().floatValue();

        // Apply loadout-derived stats before clamping current armor health.
        updateDerivedStats();

        setArmorHealth(armorHealth);
        return oldHealth != armorHealth;
    }

    /**
     * Callers get a read-only view, so perk changes must go through addPerk, replacePerk,
     * resetPerks or setSpecialist.
     */
    public Set<String> getActivePerks() { return Collections.unmodifiableSet(activePerks); }
    public int getActivePerkCount() { return activePerks.size(); }
    public int getPerkLimit() { return Config.MAX_ACTIVE_PERKS.get(); }
    /**
     * A specialist counts as holding every perk, so this is true for any id while that flag is
     * set.
     */
    public boolean hasPerk(String perk) { return isSpecialist || activePerks.contains(perk); }
    public boolean hasColdBlooded() { return isSpecialist || activePerks.contains("cold_blooded"); }
    public boolean hasSpecialistPassive() { return isSpecialist; }

    /**
     * Example: with a limit of 3 and three perks held, any new id is refused; a specialist is
     * refused in every case.
     */
    public boolean canAddPerk(String perk) {
        return !isSpecialist && !activePerks.contains(perk) && activePerks.size() < getPerkLimit();
    }

    public boolean addPerk(String perk) {
        if (!canAddPerk(perk)) return false;
        boolean added = activePerks.add(perk);
        // Adding "tempered" also sets the flag, which drops maxSlots from 3 to 2.
        if (added && perk.equals("tempered")) setTempered(true);
        return added;
    }

    public boolean replacePerk(String perkToRemove, String newPerk) {
        // Refuses when the new perk is already held, which also covers swapping a perk for itself.
        // No limit check is needed because the set size stays the same.
        if (isSpecialist || activePerks.contains(newPerk) || !activePerks.contains(perkToRemove)) return false;
        activePerks.remove(perkToRemove);
        if (perkToRemove.equals("tempered")) isTempered = false;
        activePerks.add(newPerk);
        if (newPerk.equals("tempered")) isTempered = true;
        // Slots are recomputed after both flag edits, so swapping "tempered" for another perk
        // returns maxSlots to 3.
        updateDerivedStats();
        return true;
    }

    public void resetPerks() {
        activePerks.clear();
        isTempered = false;
        isSpecialist = false;
        updateDerivedStats();
    }

    /**
     * Wipes perks and both flags, empties armor health and cooldown, and unbinds the armor;
     * maxArmorHealth and hpPerSlot are kept.
     */
    public void clearForArmorChange() {
        resetPerks();
        setArmorHealth(0.0F);
        setArmorCooldown(0);
        boundArmorId = "";
    }

    public String getBoundArmorId() { return boundArmorId; }
    /**
     * Null is stored as an empty string, which saveNBT treats as no binding.
     */
    public void setBoundArmorId(String boundArmorId) { this.boundArmorId = boundArmorId == null ? "" : boundArmorId; }
    public int getMaxSlots() { return maxSlots; }
    /**
     * Bypasses updateDerivedStats, so a value set here lasts until the next flag change or
     * applyServerBalance.
     */
    public void setMaxSlots(int maxSlots) { this.maxSlots = maxSlots; }
    public float getHpPerSlot() { return hpPerSlot; }
    public void setHpPerSlot(float hpPerSlot) { this.hpPerSlot = hpPerSlot; }
    public float getMaxArmorHealth() { return maxArmorHealth; }

    public void setMaxArmorHealth(float maxArmorHealth) {
        // The maximum is never below 1 (0 becomes 1), and current health is then re-clamped
        // against it.
        this.maxArmorHealth = Math.max(1.0F, maxArmorHealth);
        setArmorHealth(armorHealth);
    }

    public int getArmorCooldown() { return armorCooldown; }
    public void setArmorCooldown(int cooldown) { armorCooldown = Math.max(0, cooldown); }
    /**
     * Counts down by one per call and stops at 0.
     */
    public void tick() { if (armorCooldown > 0) armorCooldown--; }

    public void tickRegen(Player player) {
        // For a medic or a specialist, adds 1 armor HP whenever the player's f_19797_ is a
        // multiple of 40; addArmorHealth caps the result at the max.
        if (hasPerk("medic") && player.f_19797_ % 40 == 0 && armorHealth < getMaxArmorHealth()) {
            addArmorHealth(1.0F);
        }
    }

    /**
     * Fields are copied directly rather than through setters, so maxSlots is taken as stored
     * instead of recomputed; only health is re-clamped.
     */
    public void copyFrom(PlayerArmorData other) {
        armorHealth = other.armorHealth;
        maxArmorHealth = other.maxArmorHealth;
        isTempered = other.isTempered;
        isSpecialist = other.isSpecialist;
        activePerks.clear();
        activePerks.addAll(other.activePerks);
        armorCooldown = other.armorCooldown;
        boundArmorId = other.boundArmorId;
        maxSlots = other.maxSlots;
        hpPerSlot = other.hpPerSlot;
        setArmorHealth(armorHealth);
    }

    public void saveNBT(CompoundTag nbt) {
        nbt.m_128350_("armorHealth", armorHealth);
        nbt.m_128350_("maxArmorHealth", maxArmorHealth);
        nbt.m_128379_("isTempered", isTempered);
        nbt.m_128379_("isSpecialist", isSpecialist);
        nbt.m_128405_("maxSlots", maxSlots);
        nbt.m_128350_("hpPerSlot", hpPerSlot);
        // The key is left out for an empty id, and loadNBT maps a missing key back to an empty id.
        if (!boundArmorId.isEmpty()) nbt.m_128359_("boundArmorId", boundArmorId);
        ListTag perks = new ListTag();
        for (String perk : activePerks) perks.add(StringTag.m_129297_(perk));
        nbt.m_128365_("activePerks", perks);
    }

    public void loadNBT(CompoundTag nbt) {
        armorHealth = nbt.m_128457_("armorHealth");
        // Defaults for missing keys match the field initialisers (max 30, 3 slots, 10 HP per
        // slot), so a tag without these entries loads the starting values.
        maxArmorHealth = nbt.m_128441_("maxArmorHealth") ? nbt.m_128457_("maxArmorHealth") : 30.0F;
        isTempered = nbt.m_128471_("isTempered");
        isSpecialist = nbt.m_128471_("isSpecialist");
        maxSlots = nbt.m_128441_("maxSlots") ? nbt.m_128451_("maxSlots") : 3;
        hpPerSlot = nbt.m_128441_("hpPerSlot") ? nbt.m_128457_("hpPerSlot") : 10.0F;
        boundArmorId = nbt.m_128441_("boundArmorId") ? nbt.m_128461_("boundArmorId") : "";
        activePerks.clear();
        ListTag perks = nbt.m_128437_("activePerks", 8);
        for (int i = 0; i < perks.size(); i++) {
            activePerks.add(perks.m_128778_(i));
        }
        // Clamping runs last so it uses the loaded maximum rather than the previous one.
        setArmorHealth(armorHealth);
    }
}
