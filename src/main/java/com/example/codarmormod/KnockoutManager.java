/*
 * Turns a player's hit that would reach the value of m_21223_ into a downed state instead, stored
 * per UUID in DOWNED_PLAYERS, with most inventory items held aside and movement slowed. The server
 * tick handler advances every downed player: running past expiresAt, like protectiveHp reaching
 * zero in handleDownedDamage, gives the items back and calls m_6074_. A revive started by the
 * player with a self-revive item or by a nearby ally counts ticks and, once complete, removes the
 * state and restores items, pose and speed. KnockoutStatePacket updates keep the downed player and
 * any rescuer informed.
 */
package com.example.codarmormod;

import com.example.codarmormod.network.CombatSoundPacket;
import com.example.codarmormod.network.KnockoutStatePacket;
import com.example.codarmormod.network.ModMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "codmod")
public final class KnockoutManager {

    /**
     * Presence of a UUID here is what isKnockedOut and every handler test; entries leave on
     * revive, death, logout, respawn and clone.
     */
    private static final Map<UUID, KnockoutState> DOWNED_PLAYERS = new HashMap<>();
    /**
     * Marks a player whose knockout has ended in the m_6074_ call, so tryKnockout cannot down them
     * again meanwhile; cleared only on logout or respawn.
     */
    private static final Map<UUID, Boolean> FINALIZING_DEATH = new HashMap<>();
    /**
     * Player UUID to the server tick count (m_129921_) when the VDOX sound is due; revives set it
     * 40 ticks ahead.
     */
    private static final Map<UUID, Long> VDOX_PENDING = new HashMap<>();
    /**
     * Compared with a squared distance, so 0.4 blocks of drift from revivePosition is the limit
     * (0.4 × 0.4 = 0.16).
     */
    private static final double MOVE_INTERRUPT_DISTANCE_SQUARED = 0.16D;
    /**
     * The fixed UUID lets m_22109_ recognise this modifier, so it is added once and can be removed
     * later; MULTIPLY_TOTAL scales the final value by 1 + (-0.75) = 0.25.
     */
    private static final AttributeModifier DOWNED_SPEED_MODIFIER = new AttributeModifier(
            UUID.fromString("8e9548e5-4e42-4db6-a1b0-1c0c1f9f5d91"),
            "CodArmor downed movement speed",
            -0.75D,
            AttributeModifier.Operation.MULTIPLY_TOTAL
    );

    private KnockoutManager() {
    }

    /* ---------------- STATE CLASS ---------------- */

    private static final class KnockoutState {
        /**
         * Level game time (m_46467_) after which tickPlayer ends the knockout in death.
         */
        private final long expiresAt;
        /**
         * Pool that starts at KNOCKOUT_HP and absorbs damage taken while downed; at or below zero
         * the player dies.
         */
        private double protectiveHp;
        /**
         * One entry per inventory slot index, with EMPTY placeholders for slots that were left in
         * place.
         */
        private final List<ItemStack> savedInventory;
        /**
         * Captured at knockout and reapplied by restoreStandingPose, together with wasNoGravity.
         */
        private final Pose wasPose;
        private final boolean wasNoGravity;
        /**
         * Valid revive ticks counted so far; interruptRevive and a missing self-revive item reset
         * it to 0.
         */
        private int reviveProgress;
        /**
         * Ticks reviveProgress must reach; self-revives use SELF_REVIVE_TIME_TICKS, teammate
         * revives may halve it.
         */
        private int reviveDurationTicks;
        private boolean reviving;
        private Vec3 revivePosition;
        /**
         * Null means a self-revive or no revive; otherwise the rescuer, looked up again each tick.
         */
        private UUID reviverId;

        /**
         * Building a state empties the player's hidden slots, so one is only built when it is also
         * stored.
         */
        private KnockoutState(ServerPlayer player, long expiresAt) {
            this.expiresAt = expiresAt;
            this.protectiveHp = Config.KNOCKOUT_HP.get();
            this.savedInventory = KnockoutManager.captureAndHideInventory(player);
            this.wasPose = player.m_20089_();
            this.wasNoGravity = player.m_20068_();
            this.reviveDurationTicks = Config.SELF_REVIVE_TIME_TICKS.get();
        }
    }

    /* ---------------- PUBLIC API ---------------- */

    public static boolean tryKnockout(LivingHurtEvent event) {
        // Nothing happens when knockouts are off or the entity's level answers true to m_5776_.
        if (!Config.KNOCKOUT_ENABLED.get() || event.getEntity().m_9236_().m_5776_()) {
            return false;
        }

        // FINALIZING_DEATH keeps the m_6074_ call that ends a knockout from downing the player a
        // second time.
        if (!(event.getEntity() instanceof ServerPlayer player)
                || DOWNED_PLAYERS.containsKey(player.m_20148_())
                || FINALIZING_DEATH.containsKey(player.m_20148_())
                || player.m_21224_()) {
            return false;
        }

        // Only a hit at least as large as m_21223_ triggers; e.g. 5.5 against 6.0 returns false
        // and the damage applies normally.
        if (event.getAmount() < player.m_21223_()) {
            return false;
        }

        // Cancelling the event means the triggering hit itself deals no damage.
        event.setCanceled(true);

        // E.g. game time 1000 with KNOCKOUT_TIME_TICKS 600 gives a deadline of 1600.
        long expiresAt = player.m_9236_().m_46467_() + Config.KNOCKOUT_TIME_TICKS.get();

        DOWNED_PLAYERS.put(
                player.m_20148_(),
                new KnockoutState(player, expiresAt)
        );

        // Caps the m_21223_ value at 1.0; tickPlayer repeats this every tick.
        player.m_21153_(Math.min(player.m_21223_(), 1.0f));

        // Only the attacking player receives the KNOCK sound packet.
        playAddressedSound(event, CombatSoundPacket.KNOCK);

        lockDownedPlayer(player);

        player.f_19864_ = true;
        sendState(player, true);

        return true;
    }

    public static boolean isKnockedOut(Player player) {
        return DOWNED_PLAYERS.containsKey(player.m_20148_());
    }

    /**
     * Absorbs every hit on a downed player: cancels it, interrupts any revive and drains
     * protectiveHp; false means the player is not downed and the event was left alone.
     */
    public static boolean handleDownedDamage(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return false;
        }
        KnockoutState state = DOWNED_PLAYERS.get(player.m_20148_());
        if (state == null) {
            return false;
        }

        event.setCanceled(true);
        if (state.reviving) {
            interruptRevive(player, state);
        }

        // Negative amounts count as 0 so they never refill the pool; e.g. 10 minus a 4 hit leaves
        // 6, and a later 6 ends the knockout.
        state.protectiveHp -= Math.max(0.0f, event.getAmount());
        if (state.protectiveHp <= 0.0f) {
            // Items return before the state is removed and m_6074_ runs, and the rescuer's HUD is
            // closed while reviverId is still set.
            restoreSavedInventory(player, state);
            hideReviverHud(player, state);
            FINALIZING_DEATH.put(player.m_20148_(), Boolean.TRUE);
            DOWNED_PLAYERS.remove(player.m_20148_());
            // The state is already gone, so this packet carries zeroed values.
            sendState(player, false);
            player.m_6074_();
        } else {
            sendState(player, true);
        }
        return true;
    }

    public static void requestRevive(ServerPlayer rescuer) {
        // A rescuer for whom m_5833_ is true can start no revive at all.
        if (rescuer.m_5833_()) {
            return;
        }

        ServerPlayer nearestDowned = null;
        // Upper bound on the m_20280_ value, lowered to each closer candidate; <= lets a later
        // candidate at equal distance win.
        double nearestDistance = 2.25;
        MinecraftServer server = rescuer.m_20194_();
        if (server != null) {
            for (ServerPlayer candidate : server.m_6846_().m_11314_()) {
                // Candidates must be another, downed player in the same level and allied through
                // CodTeamManager.
                if (candidate == rescuer || candidate.m_5833_() || !isKnockedOut(candidate)
                        || candidate.m_9236_() != rescuer.m_9236_()
                        || !CodTeamManager.areAllied(rescuer.m_20148_(), candidate.m_20148_())) {
                    continue;
                }
                double distance = rescuer.m_20280_(candidate);
                if (distance <= nearestDistance) {
                    nearestDistance = distance;
                    nearestDowned = candidate;
                }
            }
        }

        // Reviving a nearby ally takes precedence over the rescuer's own self-revive.
        if (nearestDowned != null) {
            startTeammateRevive(rescuer, nearestDowned);
        } else if (isKnockedOut(rescuer)) {
            requestSelfRevive(rescuer);
        }
    }

    public static void requestSelfRevive(ServerPlayer player) {
        KnockoutState state = DOWNED_PLAYERS.get(player.m_20148_());
        if (state == null) {
            return;
        }
        // A revive already running, by self or an ally, is not restarted.
        if (!Config.SELF_REVIVE_ENABLED.get() || state.reviving) {
            return;
        }
        // The item is only checked here; consumeSelfReviveItem takes it when the revive completes.
        if (!hasSelfReviveItem(player)) {
            return;
        }

        state.reviving = true;
        // Start point for the drift check in tickPlayer.
        state.revivePosition = player.m_20182_();
        state.reviverId = null;
        state.reviveDurationTicks = Config.SELF_REVIVE_TIME_TICKS.get();
        playRadiusSound(player, ModSounds.REV_START.get());
        sendState(player, true);
    }

    /* ---------------- TICK ---------------- */

    private static void tickPlayer(ServerPlayer player, long gameTime) {
        // Runs only for players in DOWNED_PLAYERS and reapplies the knockout restrictions every
        // tick.
        KnockoutState state = DOWNED_PLAYERS.get(player.m_20148_());
        if (state == null) {
            return;
        }

        if (player.m_21224_()) {
            DOWNED_PLAYERS.remove(player.m_20148_());
            return;
        }

        player.m_21153_(Math.min(player.m_21223_(), 1.0f));
        lockDownedPlayer(player);
        player.f_19864_ = true;

        // Same ending order as the zero-protectiveHp path in handleDownedDamage.
        if (gameTime >= state.expiresAt) {
            // The items go back before the death.
            restoreSavedInventory(player, state);
            hideReviverHud(player, state);

            DOWNED_PLAYERS.remove(player.m_20148_());

            FINALIZING_DEATH.put(player.m_20148_(), Boolean.TRUE);

            sendState(player, false);

            player.m_6074_();
            return;
        }

        if (state.reviving) {
            boolean reviveStillValid;
            // A teammate revive holds while the rescuer is online, not m_5833_, in the same level,
            // allied and within 2.25 by m_20280_.
            if (state.reviverId != null) {
                ServerPlayer rescuer = player.m_20194_() == null
                        ? null
                        : player.m_20194_().m_6846_().m_11259_(state.reviverId);
                reviveStillValid = rescuer != null
                        && !rescuer.m_5833_()
                        && rescuer.m_9236_() == player.m_9236_()
                        && CodTeamManager.areAllied(rescuer.m_20148_(), player.m_20148_())
                        && rescuer.m_20280_(player) <= 2.25;
            } else {
                // A self-revive holds while the player stays near the start; drifting 0.5 blocks
                // gives 0.25 > 0.16 and interrupts.
                reviveStillValid = state.revivePosition != null
                        && player.m_20182_().m_82557_(state.revivePosition) <= MOVE_INTERRUPT_DISTANCE_SQUARED;
            }
            if (!reviveStillValid) {
                interruptRevive(player, state);
            } else {
                // E.g. with reviveDurationTicks 100 the revive finishes on the 100th valid tick.
                state.reviveProgress++;
                if (state.reviveProgress >= state.reviveDurationTicks) {
                    if (state.reviverId != null) {
                        finishTeammateRevive(player, state);
                    } else if (consumeSelfReviveItem(player)) {
                        finishSelfRevive(player);
                    } else {
                        state.reviving = false;
                        state.revivePosition = null;
                        state.reviveProgress = 0;
                        sendState(player, true);
                    }
                    // Skips the periodic sync; every completion branch already sent its own
                    // packet.
                    return;
                }
            }
        }

        // Resyncs the downed player and any rescuer when f_19797_ is a multiple of 5.
        if (player.f_19797_ % 5 == 0) {
            sendState(player, true);
            sendReviverState(player, state, true);
        }
    }

    /* ---------------- INVENTORY HANDLING ---------------- */

    private static List<ItemStack> captureAndHideInventory(ServerPlayer player) {

        // List index equals slot index, so restoreSavedInventory can return each stack to its own
        // slot.
        List<ItemStack> saved = new ArrayList<>();

        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {

            ItemStack current = player.m_150109_().m_8020_(slot);

            // Slots 36 to 39 count as armor and stay equipped.
            boolean armorSlot = slot >= 36 && slot <= 39;

            // Self-revive stacks stay in place so hasSelfReviveItem and consumeSelfReviveItem can
            // still find them.
            if (armorSlot || current.m_41619_() || current.m_150930_(ModItems.SELF_REVIVE.get())) {
                saved.add(ItemStack.f_41583_);
                continue;
            }

            // The copy is stored before the slot is cleared.
            saved.add(current.m_41777_());

            player.m_150109_().m_6836_(slot, ItemStack.f_41583_);
        }

        player.m_150109_().m_6596_();
        player.f_36095_.m_38946_();

        return saved;
    }

    private static void restoreSavedInventory(ServerPlayer player, KnockoutState state) {

        // A null state, as from finishSelfRevive after a missed removal, makes this a no-op.
        if (state == null || state.savedInventory == null) {
            return;
        }

        for (int slot = 0; slot < state.savedInventory.size(); slot++) {
            ItemStack saved = state.savedInventory.get(slot);
            if (saved.m_41619_()) {
                continue;
            }
            // Whatever was picked up into that slot moves to another slot, or drops when none is
            // free. Empty placeholders leave their slot untouched.
            ItemStack pickedUp = player.m_150109_().m_8020_(slot);
            player.m_150109_().m_6836_(slot, saved.m_41777_());
            player.m_150109_().m_150079_(pickedUp);
        }

        player.m_150109_().m_6596_();
        player.f_36095_.m_38946_();
    }

    /**
     * Scans every slot and stops at the first stack matching SELF_REVIVE.
     */
    private static boolean hasSelfReviveItem(ServerPlayer player) {
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            if (player.m_150109_().m_8020_(slot).m_150930_(ModItems.SELF_REVIVE.get())) {
                return true;
            }
        }
        return false;
    }

    private static boolean consumeSelfReviveItem(ServerPlayer player) {
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            if (stack.m_150930_(ModItems.SELF_REVIVE.get())) {
                // Takes one from the first matching stack only.
                stack.m_41774_(1);
                return true;
            }
        }
        return false;
    }

    private static void lockDownedPlayer(ServerPlayer player) {
        // Any pose other than STANDING is forced back to STANDING.
        if (player.m_20089_() != Pose.STANDING) {
            player.setForcedPose(null);
            player.m_20124_(Pose.STANDING);
            player.m_6210_();
        }
        player.m_6858_(false);
        Vec3 movement = player.m_20184_();
        // A positive second component is zeroed and the first and third are halved every tick,
        // e.g. 0.4 becomes 0.2, then 0.1.
        if (movement.f_82480_ > 0) {
            movement = new Vec3(movement.f_82479_, 0.0, movement.f_82481_);
        }
        player.m_20334_(movement.f_82479_ * 0.5, movement.f_82480_, movement.f_82481_ * 0.5);

        var speed = player.m_21051_(Attributes.f_22279_);
        // The UUID check keeps the modifier from being added again on each tick.
        if (speed != null && !speed.m_22109_(DOWNED_SPEED_MODIFIER)) {
            speed.m_22118_(DOWNED_SPEED_MODIFIER);
        }
    }

    private static void interruptRevive(ServerPlayer player, KnockoutState state) {
        // Must run before reviverId is cleared, since sendReviverState finds the rescuer through
        // it.
        hideReviverHud(player, state);
        state.reviving = false;
        state.revivePosition = null;
        state.reviverId = null;
        state.reviveProgress = 0;
        sendState(player, true);
    }

    private static void finishSelfRevive(ServerPlayer player) {
        // Removing first makes sendState report no knockout and stops tickPlayer from seeing this
        // player.
        KnockoutState state = DOWNED_PLAYERS.remove(player.m_20148_());
        restoreSavedInventory(player, state);
        removeDownedSpeedModifier(player);
        restoreStandingPose(player, state);
        // Sets m_21153_ to the smaller of m_21233_ and SELF_REVIVE_HEALTH.
        player.m_21153_((float) Math.min(player.m_21233_(), Config.SELF_REVIVE_HEALTH.get()));
        player.m_20256_(Vec3.f_82478_);
        playRadiusSound(player, ModSounds.REVIVE.get());
        // Schedule VDOX sound
        VDOX_PENDING.put(player.m_20148_(), player.m_20194_().m_129921_() + 40L);
        sendState(player, false);
    }

    private static void startTeammateRevive(ServerPlayer rescuer, ServerPlayer downedPlayer) {
        KnockoutState state = DOWNED_PLAYERS.get(downedPlayer.m_20148_());
        // The same rescuer pressing again changes nothing; a different rescuer takes over.
        if (state == null || (state.reviving && rescuer.m_20148_().equals(state.reviverId))) {
            return;
        }

        // The previous rescuer's HUD is closed before reviverId is replaced; reviveProgress is
        // left as it is.
        if (state.reviverId != null) {
            hideReviverHud(downedPlayer, state);
        }
        state.reviving = true;
        state.revivePosition = downedPlayer.m_20182_();
        state.reviverId = rescuer.m_20148_();
        // Specialists halve the time, at least 20 ticks: 100 becomes 50, 30 becomes 20.
        state.reviveDurationTicks = ArmorGameHandler.getData(rescuer).isSpecialist()
                ? Math.max(20, Math.round(Config.SELF_REVIVE_TIME_TICKS.get() * 0.5F))
                : Config.SELF_REVIVE_TIME_TICKS.get();
        playRadiusSound(downedPlayer, ModSounds.REV_START.get());
        sendState(downedPlayer, true);
        sendReviverState(downedPlayer, state, true);
    }

    private static void finishTeammateRevive(ServerPlayer downedPlayer, KnockoutState state) {
        // Sent first while state still names the rescuer.
        sendReviverState(downedPlayer, state, false);
        restoreSavedInventory(downedPlayer, state);
        DOWNED_PLAYERS.remove(downedPlayer.m_20148_());
        removeDownedSpeedModifier(downedPlayer);
        restoreStandingPose(downedPlayer, state);
        downedPlayer.m_21153_((float) Math.min(downedPlayer.m_21233_(), Config.SELF_REVIVE_HEALTH.get()));
        downedPlayer.m_20256_(Vec3.f_82478_);
        playRadiusSound(downedPlayer, ModSounds.REVIVE.get());
        // Schedule VDOX sound
        VDOX_PENDING.put(downedPlayer.m_20148_(), downedPlayer.m_20194_().m_129921_() + 40L);
        sendState(downedPlayer, false);
    }

    private static ServerPlayer getReviver(ServerPlayer downedPlayer, KnockoutState state) {
        // Null when there is no revive partner or the server is unavailable.
        if (state == null || state.reviverId == null || downedPlayer.m_20194_() == null) {
            return null;
        }
        return downedPlayer.m_20194_().m_6846_().m_11259_(state.reviverId);
    }

    private static void sendReviverState(ServerPlayer downedPlayer, KnockoutState state, boolean active) {
        ServerPlayer rescuer = getReviver(downedPlayer, state);
        if (rescuer == null) {
            return;
        }
        // Rescuer view: remaining time and protectiveHp are sent as 0, plus a trailing true that
        // sendState's packet lacks.
        ModMessages.sendToPlayer(new KnockoutStatePacket(
                active,
                0,
                state.reviveProgress,
                state.reviveDurationTicks,
                0.0f,
                state.reviving,
                true
        ), rescuer);
    }

    private static void hideReviverHud(ServerPlayer downedPlayer, KnockoutState state) {
        sendReviverState(downedPlayer, state, false);
    }

    private static void playRadiusSound(ServerPlayer source, SoundEvent sound) {
        // Played at the source's position in the PLAYERS category, volume and pitch 1.0.
        source.m_9236_().m_6263_(
                null,
                source.m_20185_(),
                source.m_20186_(),
                source.m_20189_(),
                sound,
                SoundSource.PLAYERS,
                1.0F,
                1.0F
        );
    }

    private static void playAddressedSound(LivingHurtEvent event, int soundType) {
        ServerPlayer attacker = null;
        // The source's m_7639_ player is preferred, then its m_7640_ player; otherwise no packet
        // is sent.
        if (event.getSource().m_7639_() instanceof ServerPlayer causer) {
            attacker = causer;
        } else if (event.getSource().m_7640_() instanceof ServerPlayer directPlayer) {
            attacker = directPlayer;
        }
        if (attacker != null) {
            ModMessages.sendToPlayer(new CombatSoundPacket(soundType), attacker);
        }
    }

    private static void removeDownedSpeedModifier(ServerPlayer player) {
        var speed = player.m_21051_(Attributes.f_22279_);
        if (speed != null && speed.m_22109_(DOWNED_SPEED_MODIFIER)) {
            speed.m_22130_(DOWNED_SPEED_MODIFIER);
        }
    }

    private static void restoreStandingPose(ServerPlayer player, KnockoutState state) {
        player.setForcedPose(null);
        // Falls back to STANDING and false for gravity when no state is known.
        player.m_20124_(state == null || state.wasPose == null ? Pose.STANDING : state.wasPose);
        player.m_20242_(state != null && state.wasNoGravity);
        player.m_6210_();
    }

    /* ---------------- NETWORK ---------------- */

    private static void sendState(ServerPlayer player, boolean downed) {
        // With no state, zeros and the config duration are sent.
        KnockoutState state = DOWNED_PLAYERS.get(player.m_20148_());
        long remaining = 0;
        int progress = 0;
        float protectiveHp = 0.0f;
        boolean reviving = false;
        if (state != null) {
            // Remaining ticks never go below 0 and are capped at Integer.MAX_VALUE before
            // narrowing to int.
            remaining = Math.max(0L, state.expiresAt - player.m_9236_().m_46467_());
            progress = state.reviveProgress;
            protectiveHp = (float) state.protectiveHp;
            reviving = state.reviving;
        }

        ModMessages.sendToPlayer(
                new KnockoutStatePacket(
                        downed,
                        (int) Math.min(Integer.MAX_VALUE, remaining),
                        progress,
                        state == null ? Config.SELF_REVIVE_TIME_TICKS.get() : state.reviveDurationTicks,
                        protectiveHp,
                        reviving
                ),
                player
        );
    }

    /* ---------------- EVENTS ---------------- */

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase runs, so each server tick is handled once.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = event.getServer();

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (DOWNED_PLAYERS.containsKey(player.m_20148_())) {
                // Each player's own level time is passed, matching how expiresAt was set.
                tickPlayer(player, player.m_9236_().m_46467_());
            }
        }

        // Handle delayed VDOX sounds
        VDOX_PENDING.entrySet().removeIf(entry -> {
            // Entries for players no longer online are dropped; those not yet due are kept.
            ServerPlayer target = server.m_6846_().m_11259_(entry.getKey());
            if (target == null) return true;
            if (server.m_129921_() < entry.getValue()) return false;
            // Send VDOX sound packet to the player (only they hear it)
            ModMessages.sendToPlayer(new CombatSoundPacket(CombatSoundPacket.VDOX), target);
            return true;
        });
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removing the state ends the knockout for this session, so the player returns standing.
        KnockoutState state = DOWNED_PLAYERS.remove(event.getEntity().m_20148_());
        if (state != null && event.getEntity() instanceof ServerPlayer player) {
            // The stripped items go back before the player is saved.
            restoreSavedInventory(player, state);
        }
        FINALIZING_DEATH.remove(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Respawn clears both maps, ending the FINALIZING_DEATH guard.
        DOWNED_PLAYERS.remove(event.getEntity().m_20148_());
        FINALIZING_DEATH.remove(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only DOWNED_PLAYERS is cleared here; FINALIZING_DEATH waits for respawn or logout.
        DOWNED_PLAYERS.remove(event.getEntity().m_20148_());
    }
}
