/*
 * Checks each perk item on a vest wearer: using one records the perk and consumes the item, a
 * fourth perk opens a replacement screen, and each perk's effect is measured in numbers: plate
 * size, armor regain, speed, fall damage, marking, explosion effects, kill rewards and the rear
 * warning.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.codarmormod.client.PerkReplacementScreen;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class PerkTest {
	private final Game game = new Game();

	private ServerPlayer vested(String name, RegistryObject<Item> perk) {
		ServerPlayer player = game.join(name);
		game.wearVest(player, new ItemStack(ModItems.BODY_ARMOR.get()));
		use(player, perk);
		return player;
	}

	private static void use(ServerPlayer player, RegistryObject<Item> perk) {
		Game.hold(player, perk.get(), 1);
		player.useItem(InteractionHand.MAIN_HAND);
	}

	private static PlayerArmorData data(ServerPlayer player) {
		return ArmorGameHandler.getData(player);
	}

	@Test
	void temperedPerkMakesTwoLargerSlots() {
		ServerPlayer player = vested("Tempered", ModItems.TEMPERED_PERK);
		assertTrue(data(player).hasPerk("tempered"));
		assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
		player.m_150109_().m_6836_(1, new ItemStack(ModItems.ARMOR_PLATE.get()));
		ArmorGameHandler.tryInsertPlate(player);
		// A tempered plate gives 15 instead of 10, so the 30-point cap holds two plates.
		assertEquals(15.0F, data(player).getArmorHealth());
	}

	@Test
	void atTheLimitTheScreenReplacesTheChosenPerk() {
		ServerPlayer player = vested("Chooser", ModItems.MEDIC_PERK);
		use(player, ModItems.SCOUT_PERK);
		use(player, ModItems.CLIMBER_PERK);
		use(player, ModItems.GHOST_PERK);
		// Medic, scout and climber are taken; the fourth perk, ghost, opens the replacement screen
		// instead of being added.
		assertInstanceOf(PerkReplacementScreen.class, game.client.f_91080_);
		game.button("Заменить: Медик").m_5691_();
		assertTrue(data(player).hasPerk("ghost"));
		assertFalse(data(player).hasPerk("medic"));
		assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
	}

	@Test
	void aHeldPerkOrASpecialistTakesNoPerk() {
		ServerPlayer player = vested("Holder", ModItems.SCOUT_PERK);
		Game.hold(player, ModItems.SCOUT_PERK.get(), 1);
		// Replacing scout with scout must take nothing: the held scout perk keeps its count of 1.
		ArmorGameHandler.replacePerk(player, "scout", "scout", InteractionHand.MAIN_HAND);
		assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
		use(player, ModItems.SPECIALIST_PERK);
		assertTrue(data(player).isSpecialist());
		use(player, ModItems.GHOST_PERK);
		// Once specialist, using another perk leaves it in the hand.
		assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
	}

	@Test
	void medicRegainsArmorOverTime() {
		ServerPlayer player = vested("Medic", ModItems.MEDIC_PERK);
		game.tick(80);
		// 80 ticks bring an empty vest to 2 points.
		assertEquals(2.0F, data(player).getArmorHealth());
	}

	@Test
	void sprinterIsFasterOnlyWhileSprinting() {
		ServerPlayer player = vested("Runner", ModItems.SPRINTER_PERK);
		player.m_6858_(true);
		game.tick(1);
		assertTrue(player.m_21051_(Attributes.f_22279_).m_22135_() > 0.1);
		player.m_6858_(false);
		game.tick(1);
		// Back to 0.1 within 1e-6 once sprinting stops, so the speed bonus is fully removed.
		assertEquals(0.1, player.m_21051_(Attributes.f_22279_).m_22135_(), 1.0E-6);
	}

	@Test
	void climberTakesHalfTheFallDamage() {
		ServerPlayer player = vested("Climber", ModItems.CLIMBER_PERK);
		player.m_142535_(13.0F, 1.0F, player.m_269291_().m_268989_());
		// A 13-block fall at multiplier 1 costs 13 - 3 = 10 in vanilla; halved to 5, health ends
		// at 15.
		assertEquals(15.0F, player.m_21223_());
	}

	@Test
	void scoutMarksTheEnemyItHits() {
		ServerPlayer scout = vested("Scout", ModItems.SCOUT_PERK);
		ServerPlayer marked = game.join("Marked");
		game.tick(1);
		Game.hit(scout, marked, 1.0F);
		// The scout joined first, so the HUD checked is the scout's.
		assertTrue(game.hud().contains("◆ Marked"));
	}

	@Test
	void grenadierExplosionSlowsAndStopsHealing() {
		ServerPlayer grenadier = vested("Grenadier", ModItems.GRENADIER_PERK);
		ServerPlayer victim = game.join("Blasted");
		// Explosion damage caused by the grenadier: 4 points leave 16 and apply slowness.
		victim.m_6469_(victim.m_269291_().m_269093_(grenadier, grenadier), 4.0F);
		assertTrue(victim.m_21023_(MobEffects.f_19597_));
		victim.m_5634_(4.0F);
		// Healing 4 right after changes nothing; after 100 ticks the same heal brings 16 to 20.
		assertEquals(16.0F, victim.m_21223_());
		game.tick(100);
		victim.m_5634_(4.0F);
		assertEquals(20.0F, victim.m_21223_());
	}

	@Test
	void quickFixAfterAKillSpeedsPlatesAndHeals() {
		ServerPlayer player = vested("Fixer", ModItems.QUICK_FIX_PERK);
		ServerPlayer victim = game.join("Fixed");
		// The first hit downs the victim and the second kills it, which gives the perk its kill.
		Game.hit(player, victim, 30.0F);
		Game.hit(player, victim, 30.0F);
		player.m_21153_(10.0F);
		player.m_150109_().m_6836_(1, new ItemStack(ModItems.ARMOR_PLATE.get()));
		ArmorGameHandler.tryInsertPlate(player);
		assertEquals(20, data(player).getArmorCooldown());
		game.tick(20);
		// In those 20 ticks health rises from 10 to 12.
		assertEquals(12.0F, player.m_21223_(), 0.01F);
	}

	@Test
	void alertnessWarnsOfAWatcherBehindButNotOfAColdBloodedOne() {
		ServerPlayer player = vested("Watched", ModItems.ALERTNESS_PERK);
		ServerPlayer stalker = game.join("Stalker");
		// Twenty blocks away along negative z; ten ticks give the warning time to appear.
		stalker.m_6034_(0, 0, -20);
		game.tick(10);
		assertTrue(game.hud().contains("▼"));
		game.wearVest(stalker, new ItemStack(ModItems.BODY_ARMOR.get()));
		ArmorGameHandler.getData(stalker).addPerk("cold_blooded");
		// With cold-blooded on the stalker, 30 more ticks clear the warning.
		game.tick(30);
		assertFalse(game.hud().contains("▼"));
	}
}
