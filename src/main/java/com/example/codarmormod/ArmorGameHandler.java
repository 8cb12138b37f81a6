/*
 * Server-side Forge event handlers run the armor game: item use, hits, healing, falls, deaths,
 * ticks and equipment changes each read or change a player's PlayerArmorData, and each change to
 * armor ends in sync. sync writes that state into the worn vest's stack and sends it to the owner
 * and to all clients. The stim, quick-fix, knocker and blocked-healing maps are keyed by UUID and
 * shared by these handlers; a death clears the stim and quick-fix entries and uses up the knocker
 * entry. Equipping a vest loads that vest's saved state, so plates and hits act on the data of the
 * vest being worn.
 */
package com.example.codarmormod;

import com.example.codarmormod.network.AlertnessPacket;
import com.example.codarmormod.network.ArmorHitPacket;
import com.example.codarmormod.network.ArmorImpactSoundPacket;
import com.example.codarmormod.network.BalanceConfigPacket;
import com.example.codarmormod.network.CombatSoundPacket;
import com.example.codarmormod.network.DamagePacket;
import com.example.codarmormod.network.KillFeedPacket;
import com.example.codarmormod.network.ModMessages;
import com.example.codarmormod.network.OpenPerkReplacementPacket;
import com.example.codarmormod.network.ScorePopupPacket;
import com.example.codarmormod.network.SyncAllArmorPacket;
import com.example.codarmormod.network.SyncArmorDataPacket;
import com.example.codarmormod.network.UavHighlightPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The server-side game: armor that takes hits before health, plates, the vest's own saved state,
 * perks and their effects, stims, the UAV, knockouts from lethal hits, and eliminations. Each
 * player, on the server and on a client alike, has one PlayerArmorData here.
 */
@Mod.EventBusSubscriber(modid = "codmod")
public final class ArmorGameHandler {
	/** The vest's state is kept in its stack under this key. */
	private static final String VEST_TAG = "codArmor";
	/**
	 * Weak keys let an entry go once its Player object is no longer referenced elsewhere; a
	 * respawned player is a new object and gets its data through onPlayerClone.
	 */
	private static final Map<Player, PlayerArmorData> DATA = new WeakHashMap<>();
	/** Who downed each knocked-out player, so the death that ends the knockout counts as their kill. */
	private static final Map<UUID, UUID> KNOCKED_BY = new HashMap<>();
	/** Players healing from a stim until full health. */
	private static final Map<UUID, Boolean> STIMMED = new HashMap<>();
	/** Ticks of quick fix left after a kill. */
	private static final Map<UUID, Integer> QUICK_FIX = new HashMap<>();
	/** Game time until which a grenadier's explosion stops the victim's healing. */
	private static final Map<UUID, Long> NO_HEAL_UNTIL = new HashMap<>();
	/**
	 * The fixed UUID lets the tick handler test for and remove this exact modifier; MULTIPLY_TOTAL
	 * with 0.2 scales the final movement speed by 1.2.
	 */
	private static final AttributeModifier SPRINTER_SPEED = new AttributeModifier(
			UUID.fromString("5d0bd3a4-34c2-4d41-9d0a-8f1c4f9a2b61"), "CodArmor sprinter", 0.2D,
			AttributeModifier.Operation.MULTIPLY_TOTAL);
	/**
	 * One grenadier explosion hit gives the victim 100 ticks of the effect and 100 ticks of
	 * blocked healing.
	 */
	private static final int GRENADIER_TICKS = 100;
	/**
	 * In blocks, for checkAlertness: enemies within 12 count as near, and enemies up to 32 away
	 * are checked for looking at the player.
	 */
	private static final double ALERTNESS_NEAR = 12.0D;
	private static final double ALERTNESS_WATCH = 32.0D;

	private ArmorGameHandler() {
	}

	public static PlayerArmorData getData(Player player) {
		// Creates an empty PlayerArmorData on the first call for a player, so the result is never
		// null and every handler shares one instance per player object.
		return DATA.computeIfAbsent(player, p -> new PlayerArmorData());
	}

	private static boolean wearsVest(Player player) {
		// Only the mod's body armor in the chest slot counts; with any other chest item, plates,
		// perks and absorption do nothing.
		return player.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItems.BODY_ARMOR.get());
	}

	/** Saves the data into the worn vest, then sends it to its owner and every player. */
	private static void sync(ServerPlayer player) {
		PlayerArmorData data = getData(player);
		CompoundTag tag = new CompoundTag();
		data.saveNBT(tag);
		ItemStack vest = player.m_6844_(EquipmentSlot.CHEST);
		// State goes into the stack only when a vest is worn and the data is bound to one; the
		// packets go out in every case, so clients also see cleared data.
		if (vest.m_150930_(ModItems.BODY_ARMOR.get()) && !data.getBoundArmorId().isEmpty()) {
			vest.m_41784_().m_128365_(VEST_TAG, tag.m_6426_());
		}
		ModMessages.sendToPlayer(new SyncArmorDataPacket(tag), player);
		// Every client gets the same data under the wearer's UUID.
		ModMessages.sendToClients(new SyncAllArmorPacket(player.m_20148_(), data));
	}

	private static void playAt(Player player, SoundEvent sound) {
		// A null source player means every nearby player hears the sound, the wearer included.
		player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
	}

	private static boolean isAllied(Player first, Player second) {
		// Also true when both are the same player, so self-damage never counts as enemy damage.
		return CodTeamManager.areAllied(first.m_20148_(), second.m_20148_());
	}

	/** Ghosts stay hidden from the UAV and the scout unless the one looking is a specialist. */
	private static boolean canReveal(Player looker, Player target) {
		// For example, a non-specialist looking at a target with ghost gives false, and a
		// specialist looker gives true whatever the target's perks.
		return getData(looker).isSpecialist() || !getData(target).hasPerk("ghost");
	}

	/* ---------------- PLATES, PERKS, BALANCE ---------------- */

	/** One plate from the inventory fills one slot of the worn vest, then the plate cooldown runs. */
	public static void tryInsertPlate(ServerPlayer player) {
		PlayerArmorData data = getData(player);
		// Nothing happens without a vest, with armor already at its maximum, or while the plate
		// cooldown is still running.
		if (!wearsVest(player) || data.getArmorHealth() >= data.getMaxArmorHealth() || data.getArmorCooldown() > 0) {
			return;
		}
		ItemStack plate = ItemStack.f_41583_;
		// Scans the inventory slots in order, and the loop condition stops at the first plate
		// stack found.
		for (int slot = 0; slot < player.m_150109_().m_6643_() && plate.m_41619_(); slot++) {
			if (player.m_150109_().m_8020_(slot).m_150930_(ModItems.ARMOR_PLATE.get())) {
				plate = player.m_150109_().m_8020_(slot);
			}
		}
		if (plate.m_41619_()) {
			return;
		}
		// Shrinks the stack in the inventory itself, so exactly one plate is used.
		plate.m_41774_(1);
		// Each plate restores an equal share of the maximum: for example, a maximum of 30 over 3
		// slots gives 10 per plate.
		data.addArmorHealth(data.getMaxArmorHealth() / data.getMaxSlots());
		double cooldown = Config.PLATE_COOLDOWN_TICKS.get();
		if (QUICK_FIX.containsKey(player.m_20148_())) {
			// With quick fix running, the cooldown is scaled: with the defaults, 40 ticks × 0.5
			// gives 20.
			cooldown *= Config.QUICK_FIX_PLATE_COOLDOWN_MULTIPLIER.get();
		}
		// Rounds to the nearest tick: for example, 45 × 0.5 = 22.5 becomes 23.
		data.setArmorCooldown((int) Math.round(cooldown));
		playAt(player, ModSounds.PLATE_PLACE.get());
		sync(player);
	}

	private static void usePerk(ServerPlayer player, ItemStack stack, InteractionHand hand, String perk) {
		PlayerArmorData data = getData(player);
		// Specialist data takes no more perk items, and the specialist item itself is refused too.
		if (!wearsVest(player) || data.isSpecialist()) {
			return;
		}
		// The specialist item sets a flag instead of taking a perk slot.
		if (perk.equals("specialist")) {
			data.setSpecialist(true);
		} else if (data.hasPerk(perk)) {
			return;
		} else if (!data.addPerk(perk)) {
			ModMessages.sendToPlayer(new OpenPerkReplacementPacket(perk, hand, new ArrayList<>(data.getActivePerks())), player);
			return;
		}
		stack.m_41774_(1);
		sync(player);
	}

	/** The answer of PerkReplacementScreen; the new perk's item must still be in that hand. */
	public static void replacePerk(ServerPlayer player, String newPerk, String perkToRemove, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("codmod", newPerk + "_perk"));
		// The hand must still hold the item named after the new perk, for example
		// codmod:scout_perk for "scout", and the vest must be worn; otherwise nothing changes.
		if (item != null && stack.m_150930_(item) && wearsVest(player) && getData(player).replacePerk(perkToRemove, newPerk)) {
			stack.m_41774_(1);
			sync(player);
		}
	}

	/** An operator's balance values go into Config and every player's data; the sender sees the values in force. */
	public static void applyBalance(ServerPlayer sender, double maxArmorHealth, double armorHpPerPlate, int maxActivePerks,
			int plateCooldownTicks, int uavScanRange, double stimHealPerTick, int quickFixDurationTicks,
			double quickFixPlateCooldownMultiplier, double quickFixHealPerTick) {
		// Only a sender with permission level 2 changes anything; everyone else still gets the
		// reply below.
		if (sender.m_20310_(2)) {
			Config.MAX_ARMOR_HEALTH.set(maxArmorHealth);
			Config.ARMOR_HP_PER_PLATE.set(armorHpPerPlate);
			Config.MAX_ACTIVE_PERKS.set(maxActivePerks);
			Config.PLATE_COOLDOWN_TICKS.set(plateCooldownTicks);
			Config.UAV_SCAN_RANGE.set(uavScanRange);
			Config.STIM_HEAL_PER_TICK.set(stimHealPerTick);
			Config.QUICK_FIX_DURATION_TICKS.set(quickFixDurationTicks);
			Config.QUICK_FIX_PLATE_COOLDOWN_MULTIPLIER.set(quickFixPlateCooldownMultiplier);
			Config.QUICK_FIX_HEAL_PER_TICK.set(quickFixHealPerTick);
			// Writes the new values to the config file, so they stay after a restart.
			Config.SPEC.save();
			// Every online player gets the new limits applied and synced at once.
			for (ServerPlayer player : sender.m_20194_().m_6846_().m_11314_()) {
				getData(player).applyServerBalance();
				sync(player);
			}
		}
		// Sent in every case, so a refused request shows the sender the values still in force.
		ModMessages.sendToPlayer(new BalanceConfigPacket(Config.MAX_ARMOR_HEALTH.get(), Config.ARMOR_HP_PER_PLATE.get(),
				Config.MAX_ACTIVE_PERKS.get(), Config.PLATE_COOLDOWN_TICKS.get(), Config.UAV_SCAN_RANGE.get(),
				Config.STIM_HEAL_PER_TICK.get(), Config.QUICK_FIX_DURATION_TICKS.get(),
				Config.QUICK_FIX_PLATE_COOLDOWN_MULTIPLIER.get(), Config.QUICK_FIX_HEAL_PER_TICK.get()), sender);
	}

	/* ---------------- ITEM USE ---------------- */

	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Runs only for server players.
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}
		ItemStack stack = event.getItemStack();
		// Registry id of the held item, or null for an empty hand; only the perk test below uses
		// it.
		ResourceLocation id = stack.m_41619_() ? null : ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		if (stack.m_150930_(ModItems.ARMOR_PLATE.get())) {
			tryInsertPlate(player);
		} else if (stack.m_150930_(ModItems.STIM.get())) {
			// The stim starts STIMMED healing, which onPlayerTick keeps going until full health;
			// the 20-tick effect given here is renewed there on each tick.
			stack.m_41774_(1);
			playAt(player, ModSounds.STIM_USE.get());
			player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 0));
			STIMMED.put(player.m_20148_(), Boolean.TRUE);
		} else if (stack.m_150930_(ModItems.UAV_ITEM.get())) {
			stack.m_41774_(1);
			useUav(player);
		} else if (id != null && id.m_135827_().equals("codmod") && id.m_135815_().endsWith("_perk")) {
			usePerk(player, stack, event.getHand(), id.m_135815_().substring(0, id.m_135815_().length() - 5));
		} else {
			// Other items are left to their normal use, and the event is not cancelled.
			return;
		}
		// Cancelling with SUCCESS stops the item's normal use once the mod has handled it.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
	}

	/** Marks the enemies in range for the user; allies hear the friendly UAV, enemies the hostile one. */
	private static void useUav(ServerPlayer user) {
		double range = Config.UAV_SCAN_RANGE.get();
		List<Integer> found = new ArrayList<>();
		for (ServerPlayer other : user.m_20194_().m_6846_().m_11314_()) {
			// Players in other dimensions neither hear the UAV nor get marked.
			if (other.m_9236_() != user.m_9236_()) {
				continue;
			}
			boolean ally = isAllied(user, other);
			// The user hears the friendly sound, since a player is allied with itself.
			other.m_6330_(ally ? ModSounds.UAV_FRIENDLY.get() : ModSounds.UAV_ENEMY.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
			// Compares squared distances, so no square root is needed: the default range of 64
			// gives 4096.
			if (!ally && other.m_6084_() && other.m_20280_(user) <= range * range && canReveal(user, other)) {
				found.add(other.m_19879_());
			}
		}
		// Sent even when the list is empty.
		ModMessages.sendToPlayer(new UavHighlightPacket(found), user);
	}

	/* ---------------- HITS, HEALING, FALLS ---------------- */

	@SubscribeEvent
	public static void onLivingHurt(LivingHurtEvent event) {
		// When KnockoutManager handles the hit as damage to a downed player, nothing else here
		// runs, armor included.
		if (!(event.getEntity() instanceof ServerPlayer victim) || KnockoutManager.handleDownedDamage(event)) {
			return;
		}
		// Self-inflicted damage and sources that are not players leave attacker null, so perks,
		// hit markers and knockout credit come only from other players.
		ServerPlayer attacker = event.getSource().m_7639_() instanceof ServerPlayer player && player != victim ? player : null;
		if (attacker != null && !isAllied(attacker, victim)) {
			PlayerArmorData attackerData = getData(attacker);
			// Damage types are told apart by their message id; any id starting with explosion
			// matches.
			if (attackerData.hasPerk("grenadier") && event.getSource().m_19385_().startsWith("explosion")) {
				victim.m_7292_(new MobEffectInstance(MobEffects.f_19597_, GRENADIER_TICKS, 0));
				// Healing is blocked until this game time, and a later hit pushes it further out.
				NO_HEAL_UNTIL.put(victim.m_20148_(), victim.m_9236_().m_46467_() + GRENADIER_TICKS);
			}
			// Scout marks only the victim who was hit, and a ghost victim stays hidden from an
			// attacker who is not a specialist.
			if (attackerData.hasPerk("scout") && canReveal(attacker, victim)) {
				ModMessages.sendToPlayer(new UavHighlightPacket(List.of(victim.m_19879_())), attacker);
			}
		}
		// When the source has a position, the victim's client is told where the hit came from.
		Vec3 from = event.getSource().m_7270_();
		if (from != null) {
			ModMessages.sendToPlayer(new DamagePacket(from), victim);
		}
		PlayerArmorData data = getData(victim);
		// Armor takes damage before health: 10 armor and a 14 hit leave 0 armor and 4 damage to
		// health; 20 armor and a 14 hit leave 6 armor and no damage.
		if (wearsVest(victim) && data.getArmorHealth() > 0.0F && event.getAmount() > 0.0F) {
			float absorbed = Math.min(data.getArmorHealth(), event.getAmount());
			data.addArmorHealth(-absorbed);
			event.setAmount(event.getAmount() - absorbed);
			// Cracked means this hit emptied the armor.
			boolean cracked = data.getArmorHealth() <= 0.0F;
			if (attacker != null) {
				ModMessages.sendToPlayer(new ArmorHitPacket(cracked, data.isTempered()), attacker);
			}
			ModMessages.sendToPlayer(new ArmorImpactSoundPacket(cracked), victim);
			if (cracked) {
				playAt(victim, ModSounds.ARMOR_CRACK.get());
			}
			// Syncs after each absorbed hit, so the vest's stack and the clients hold the new
			// armor value.
			sync(victim);
		}
		// The knockout check runs after absorption, on the reduced amount; only a player attacker
		// gets the credit and the knockout marker.
		if (KnockoutManager.tryKnockout(event) && attacker != null) {
			KNOCKED_BY.put(victim.m_20148_(), attacker.m_20148_());
			ModMessages.sendToPlayer(new ArmorHitPacket(false, data.isTempered(), true), attacker);
		}
	}

	@SubscribeEvent
	public static void onLivingHeal(LivingHealEvent event) {
		Long until = NO_HEAL_UNTIL.get(event.getEntity().m_20148_());
		// Compared with the entity's current game time; once that time passes, healing goes ahead.
		if (until != null && event.getEntity().m_9236_().m_46467_() < until) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void onLivingFall(LivingFallEvent event) {
		if (event.getEntity() instanceof ServerPlayer player && getData(player).hasPerk("climber")) {
			// Halves fall damage: for example, a multiplier of 1.0 becomes 0.5.
			event.setDamageMultiplier(event.getDamageMultiplier() * 0.5F);
		}
	}

	/* ---------------- ELIMINATION ---------------- */

	@SubscribeEvent
	public static void onLivingDeath(LivingDeathEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer victim)) {
			return;
		}
		// Death ends any stim or quick-fix healing.
		STIMMED.remove(victim.m_20148_());
		QUICK_FIX.remove(victim.m_20148_());
		// The knocker entry is removed in every case, so it can credit only this one death.
		UUID knocker = KNOCKED_BY.remove(victim.m_20148_());
		// A player damage source wins; otherwise the kill goes to whoever knocked the victim out,
		// if that player is still online.
		ServerPlayer killer = event.getSource().m_7639_() instanceof ServerPlayer player ? player
				: knocker == null ? null : victim.m_20194_().m_6846_().m_11259_(knocker);
		// No feed and no reward for a death without a player killer, or for killing oneself.
		if (killer == null || killer == victim) {
			return;
		}
		ModMessages.sendToClients(new KillFeedPacket(killer.m_6302_(), victim.m_6302_(), isSquadWiped(victim)));
		ModMessages.sendToPlayer(new ScorePopupPacket(100, "Устранение"), killer);
		ModMessages.sendToPlayer(new CombatSoundPacket(CombatSoundPacket.ELIMINATED), killer);
		// Quick fix starts, or restarts, at its full configured length on each kill.
		if (getData(killer).hasPerk("quick_fix")) {
			QUICK_FIX.put(killer.m_20148_(), Config.QUICK_FIX_DURATION_TICKS.get());
		}
	}

	/** True when the victim has a team and none of its other players is still up. */
	private static boolean isSquadWiped(ServerPlayer victim) {
		// A player with no scoreboard team never counts as wiping a squad.
		if (victim.m_5647_() == null) {
			return false;
		}
		for (ServerPlayer player : victim.m_20194_().m_6846_().m_11314_()) {
			// A knocked-out ally does not count as up, so the last standing player's death wipes
			// the squad even while allies lie downed.
			if (player != victim && isAllied(player, victim) && player.m_6084_() && !KnockoutManager.isKnockedOut(player)) {
				return false;
			}
		}
		return true;
	}

	/* ---------------- TICKS AND THE VEST ---------------- */

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Runs once per tick, in the END phase, on the server only.
		if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
			return;
		}
		PlayerArmorData data = getData(player);
		UUID id = player.m_20148_();
		data.tick();
		float armorBefore = data.getArmorHealth();
		data.tickRegen(player);
		// Syncs only when regeneration changed the armor, not on every tick.
		if (data.getArmorHealth() != armorBefore) {
			sync(player);
		}
		AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
		// The modifier is present only while sprinting with the perk; the checks keep it from
		// being added twice or removed when absent.
		boolean sprinter = player.m_20142_() && data.hasPerk("sprinter");
		if (sprinter && !speed.m_22109_(SPRINTER_SPEED)) {
			speed.m_22125_(SPRINTER_SPEED);
		} else if (!sprinter && speed.m_22109_(SPRINTER_SPEED)) {
			speed.m_22130_(SPRINTER_SPEED);
		}
		if (STIMMED.containsKey(id)) {
			// The stim ends at full health; until then it heals the configured amount each tick,
			// so at 0.25 per tick a full 20 health takes 80 ticks.
			if (player.m_21223_() >= player.m_21233_()) {
				STIMMED.remove(id);
			} else {
				player.m_5634_(Config.STIM_HEAL_PER_TICK.get().floatValue());
				player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 0));
			}
		}
		// Counts down once per tick: starting from 100, the player heals on 100 ticks as the count
		// goes from 100 to 0, and on the next tick the count of 0 maps to null, which removes the
		// entry.
		if (QUICK_FIX.computeIfPresent(id, (key, ticks) -> ticks > 0 ? ticks - 1 : null) != null) {
			player.m_5634_(Config.QUICK_FIX_HEAL_PER_TICK.get().floatValue());
		}
		// Every 10 ticks, twice a second at 20 ticks per second.
		if (player.f_19797_ % 10 == 0 && data.hasPerk("alertness")) {
			checkAlertness(player);
		}
	}

	/**
	 * Warns of an enemy near, and of one looking at the player from behind or the side. Cold-blooded
	 * enemies are never reported.
	 */
	private static void checkAlertness(ServerPlayer player) {
		AlertnessPacket.Direction direction = null;
		boolean nearby = false;
		// The player's yaw in radians, used to turn the world-space direction to each enemy into
		// the player's own front and right.
		double yaw = Math.toRadians(player.m_146908_());
		for (ServerPlayer enemy : player.m_20194_().m_6846_().m_11314_()) {
			double distance = Math.sqrt(player.m_20280_(enemy));
			if (enemy.m_9236_() != player.m_9236_() || isAllied(player, enemy) || !enemy.m_6084_()
					|| getData(enemy).hasColdBlooded() || distance > ALERTNESS_WATCH) {
				continue;
			}
			// Near and watching are separate: an enemy within 12 blocks sets nearby even when it
			// is not looking.
			nearby |= distance <= ALERTNESS_NEAR;
			// Unit vector from the player to the enemy.
			Vec3 toEnemy = enemy.m_20182_().m_82546_(player.m_20182_()).m_82541_();
			// The enemy counts as watching when its look vector is within about 26 degrees of
			// pointing back at the player, which is a cosine above 0.9.
			if (enemy.m_20154_().m_82526_(toEnemy.m_82490_(-1.0D)) > 0.9D) {
				// The facing vector for a yaw is (−sin, cos) in x and z, so front is the dot
				// product with it: at yaw 0 the player faces +z, and an enemy straight ahead gives
				// front 1.
				double front = -Math.sin(yaw) * toEnemy.f_82479_ + Math.cos(yaw) * toEnemy.f_82481_;
				// Right is positive toward the player's right side, which at yaw 0 is −x.
				double right = -Math.cos(yaw) * toEnemy.f_82479_ - Math.sin(yaw) * toEnemy.f_82481_;
				// Behind overrides any side; a side is taken only from the first watching enemy
				// that sets one, and enemies in front set no direction.
				if (front < -0.5D) {
					direction = AlertnessPacket.Direction.BEHIND;
				} else if (front < 0.5D && direction == null) {
					direction = right > 0.0D ? AlertnessPacket.Direction.RIGHT : AlertnessPacket.Direction.LEFT;
				}
			}
		}
		// Nothing is sent when no enemy is near and none watches from behind or the side; a near
		// enemy alone is sent as FRONT.
		if (direction != null || nearby) {
			ModMessages.sendToPlayer(new AlertnessPacket(direction == null ? AlertnessPacket.Direction.FRONT : direction, nearby), player);
		}
	}

	/**
	 * A vest put on brings its own state, saved in its stack; a new vest starts empty. Taking the
	 * vest off leaves its state in the stack and clears the wearer.
	 */
	@SubscribeEvent
	public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
		if (event.getSlot() != EquipmentSlot.CHEST || !(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}
		PlayerArmorData data = getData(player);
		ItemStack vest = event.getTo();
		boolean isVest = vest.m_150930_(ModItems.BODY_ARMOR.get());
		// A stack without the saved tag gives an empty id, which marks a new vest.
		CompoundTag saved = isVest && vest.m_41783_() != null ? vest.m_41783_().m_128469_(VEST_TAG) : new CompoundTag();
		String vestId = saved.m_128461_("boundArmorId");
		// When the incoming vest is the one already bound, the live data stays as it is instead of
		// being reloaded.
		if (!vestId.isEmpty() && vestId.equals(data.getBoundArmorId())) {
			return;
		}
		// Cleared before loading, so nothing from the previous vest carries over; taking the vest
		// off leaves the player with this cleared data.
		data.clearForArmorChange();
		if (isVest) {
			if (vestId.isEmpty()) {
				// A fresh id binds the new vest, and sync below writes the state into its stack.
				data.setBoundArmorId(UUID.randomUUID().toString());
			} else {
				data.loadNBT(saved);
			}
			// The loaded state is brought to the limits now in Config.
			data.applyServerBalance();
		}
		sync(player);
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// Brings the player's data to the current Config limits before the first sync.
			getData(player).applyServerBalance();
			sync(player);
		}
	}

	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		// Carries the data over to the new player object, which otherwise would start with empty
		// data.
		getData(event.getEntity()).copyFrom(getData(event.getOriginal()));
	}
}
