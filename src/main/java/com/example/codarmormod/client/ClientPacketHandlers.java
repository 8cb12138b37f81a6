/*
 * Client-side entry points that turn packet data received from the server into HUD updates,
 * sounds, opened screens and per-player armor state. Most methods pass their arguments unchanged
 * to a static HUD handler. The sound methods and the armor sync methods first check that the
 * Minecraft instance's f_91074_ and/or f_91073_ are set, and silently drop the update when they
 * are not. Armor updates write into the PlayerArmorData object returned by
 * ArmorGameHandler.getData, so they change shared per-player state rather than returning a value.
 */
package com.example.codarmormod.client;

import com.example.codarmormod.ArmorGameHandler;
import com.example.codarmormod.ModSounds;
import com.example.codarmormod.PlayerArmorData;
import com.example.codarmormod.network.AlertnessPacket;
import com.example.codarmormod.network.CombatSoundPacket;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only static methods; the private constructor blocks instances.
 */
public final class ClientPacketHandlers {
    private ClientPacketHandlers() {
    }

    public static void showDamageIndicator(Vec3 sourcePos) {
        DamageIndicatorHandler.addIndicator(sourcePos);
    }

    /**
     * A knockout takes precedence: when knockout is true, the cracked and tempered flags are
     * ignored and only the knockout marker is shown.
     */
    public static void showArmorHitMarker(boolean armorCracked, boolean targetTempered, boolean knockout) {
        if (knockout) {
            ArmorHitMarkerHandler.showKnockout();
        } else {
            ArmorHitMarkerHandler.show(armorCracked, targetTempered);
        }
    }

    public static void showScorePopup(int points, String label) {
        ScorePopupHandler.show(points, label);
    }

    public static void showKillFeed(String killerName, String victimName, boolean squadWipe) {
        KillFeedHandler.show(killerName, victimName, squadWipe);
    }

    public static void showAlertness(AlertnessPacket.Direction direction, boolean enemyNearby) {
        AlertnessIndicatorHandler.show(direction, enemyNearby);
    }

    /**
     * The observer flag picks which HUD mode is refreshed. Observer updates drop remainingTicks
     * and protectiveHp, and a non-observer update also turns observer mode off inside
     * KnockoutHudHandler.
     */
    public static void showKnockoutState(boolean downed, int remainingTicks, int reviveProgress,
            int reviveDurationTicks, float protectiveHp, boolean reviving, boolean observer) {
        if (observer) {
            KnockoutHudHandler.showObserver(downed, reviveProgress, reviveDurationTicks, reviving);
        } else {
            KnockoutHudHandler.show(downed, remainingTicks, reviveProgress, reviveDurationTicks, protectiveHp, reviving);
        }
    }

    public static void playCombatSound(int soundType) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) {
            return;
        }

        // Only the three CombatSoundPacket constants map to a sound; any other soundType gives
        // null, and the method returns without playing anything.
        SoundEvent sound = switch (soundType) {
            case CombatSoundPacket.KNOCK -> ModSounds.KNOCK.get();
            case CombatSoundPacket.ELIMINATED -> ModSounds.ELIMINATED.get();
            case CombatSoundPacket.VDOX -> ModSounds.VDOX.get();
            default -> null;
        };
        if (sound == null) {
            return;
        }
        // The sound plays at the coordinates of f_91074_ with volume 1 and pitch 1.
        minecraft.f_91073_.m_7785_(minecraft.f_91074_.m_20185_(), minecraft.f_91074_.m_20186_(), minecraft.f_91074_.m_20189_(),
                sound, SoundSource.PLAYERS, 1.0F, 1.0F, false);
    }

    public static void playLocalArmorImpact(boolean armorCracked) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) {
            return;
        }
        // Same call shape as playCombatSound but at volume 2.0. It picks the break sound when the
        // armor cracked and the hit sound otherwise.
        minecraft.f_91073_.m_7785_(minecraft.f_91074_.m_20185_(),
                minecraft.f_91074_.m_20186_(),
                minecraft.f_91074_.m_20189_(),
                armorCracked ? ModSounds.ARMOR_BREAK.get() : ModSounds.ARMOR_HIT.get(),
                SoundSource.PLAYERS,
                2.0F,
                1.0F,
                false);
    }

    public static void openBalanceConfig(double maxArmorHealth, double armorHpPerPlate, int maxActivePerks,
            int plateCooldownTicks, int uavScanRange, double stimHealPerTick,
            int quickFixDurationTicks, double quickFixPlateCooldownMultiplier,
            double quickFixHealPerTick) {
        // Replaces the current screen with a new BalanceConfigScreen built from the nine
        // server-supplied values, passed in the same order as received.
        Minecraft.m_91087_()
                .m_91152_(new BalanceConfigScreen(maxArmorHealth, armorHpPerPlate, maxActivePerks, plateCooldownTicks,
                        uavScanRange, stimHealPerTick, quickFixDurationTicks,
                        quickFixPlateCooldownMultiplier, quickFixHealPerTick));
    }

    public static void openPerkReplacement(String newPerk, InteractionHand hand, List<String> activePerks) {
        Minecraft.m_91087_().m_91152_(new PerkReplacementScreen(newPerk, hand, activePerks));
    }

    public static void syncLocalArmor(CompoundTag data) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return;
        }
        // The whole tag is handed to loadNBT on the local player's data. If f_91074_ is null, the
        // update is discarded, not queued.
        PlayerArmorData armorData = ArmorGameHandler.getData(minecraft.f_91074_);
        armorData.loadNBT(data);
    }

    public static void syncArmor(UUID playerId, float armorHealth, float maxArmorHealth, int maxSlots,
            float hpPerSlot, boolean tempered, boolean specialist) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            return;
        }
        // Looks the player up by UUID in f_91073_. A player not present on this client is skipped,
        // so that sync is lost.
        Player player = minecraft.f_91073_.m_46003_(playerId);
        if (player == null) {
            return;
        }

        PlayerArmorData data = ArmorGameHandler.getData(player);
        // The maximum is applied before the current health, so setArmorHealth runs with the new
        // maximum already in place.
        data.setMaxArmorHealth(maxArmorHealth);
        data.setArmorHealth(armorHealth);
        data.setMaxSlots(maxSlots);
        data.setHpPerSlot(hpPerSlot);
        data.setTempered(tempered);
        data.setSpecialist(specialist);
    }

    public static void highlightUavTargets(List<Integer> entityIds) {
        UavRenderHandler.addHighlightedEntities(entityIds);
    }
}
