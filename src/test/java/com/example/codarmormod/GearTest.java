/*
 * Exercises the gear items: the stim heals over time with a speed effect, the UAV marks nearby
 * enemies on the user's HUD and signals allies and enemies by sound, and a supply crate hands out
 * items when opened.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class GearTest {
	private final Game game = new Game();

	@Test
	void stimHealsOverTimeWithSpeed() {
		ServerPlayer player = game.join("Stimmed");
		player.m_21153_(10.0F);
		Game.hold(player, ModItems.STIM.get(), 2);
		player.useItem(InteractionHand.MAIN_HAND);
		assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
		assertTrue(Game.sounds(player.m_9236_()).contains("stim_use"));
		game.tick(20);
		// Health goes from 10 to 15 in 20 ticks; at that rate 40 more ticks would give 25, yet it
		// ends at 20.
		assertEquals(15.0F, player.m_21223_(), 0.01F);
		assertTrue(player.m_21023_(MobEffects.f_19596_));
		game.tick(40);
		assertEquals(20.0F, player.m_21223_());
	}

	@Test
	void stimAtFullHealthEndsAtOnce() {
		ServerPlayer player = game.join("Healthy");
		Game.hold(player, ModItems.STIM.get(), 1);
		player.useItem(InteractionHand.MAIN_HAND);
		// The stim is used at full health; health drops to 10 two ticks later and stays there for
		// 20 ticks, so the stim no longer heals.
		game.tick(2);
		player.m_21153_(10.0F);
		game.tick(20);
		assertEquals(10.0F, player.m_21223_());
	}

	@Test
	void uavMarksEnemiesInRangeButNotGhostsOrAllies() {
		ServerPlayer user = game.join("Spotter");
		ServerPlayer ally = game.join("Buddy");
		ServerPlayer enemy = game.join("Target");
		ServerPlayer ghost = game.join("Ghosty");
		ServerPlayer far = game.join("Faraway");
		// Placed 500 blocks away so that it must fall outside the UAV's range.
		far.m_6034_(500, 0, 0);
		game.team("blue", user, ally);
		game.wearVest(ghost, new ItemStack(ModItems.BODY_ARMOR.get()));
		ArmorGameHandler.getData(ghost).addPerk("ghost");
		Game.hold(user, ModItems.UAV_ITEM.get(), 1);
		user.useItem(InteractionHand.MAIN_HAND);
		assertTrue(user.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
		String hud = game.hud();
		assertTrue(hud.contains("◆ Target"), hud);
		// Only the unteamed, vestless enemy in range is marked: the ally shares the team, the
		// ghost perk hides its wearer and the far player is out of range.
		assertFalse(hud.contains("Ghosty") || hud.contains("Buddy") || hud.contains("Faraway"), hud);
		assertTrue(user.m_9236_().sounds.stream().anyMatch(s -> s.to() == ally && s.sound() == ModSounds.UAV_FRIENDLY.get()));
		assertTrue(user.m_9236_().sounds.stream().anyMatch(s -> s.to() == enemy && s.sound() == ModSounds.UAV_ENEMY.get()));
		// A specialist's UAV also finds the ghost.
		game.wearVest(user, new ItemStack(ModItems.BODY_ARMOR.get()));
		ArmorGameHandler.getData(user).setSpecialist(true);
		Game.hold(user, ModItems.UAV_ITEM.get(), 1);
		user.useItem(InteractionHand.MAIN_HAND);
		assertTrue(game.hud().contains("◆ Ghosty"));
	}

	@Test
	void uavWithNoEnemyMarksNobody() {
		ServerPlayer user = game.join("Lonely");
		Game.hold(user, ModItems.UAV_ITEM.get(), 1);
		user.useItem(InteractionHand.MAIN_HAND);
		assertTrue(Game.sounds(user.m_9236_()).contains("uav_friendly"));
		// No line of the form "◆ … m" may be drawn, though the friendly sound still plays with no
		// enemy around.
		assertTrue(game.client.renderGui().strings().stream().noneMatch(line -> line.startsWith("◆") && line.endsWith("m")));
	}

	@Test
	void openedCrateGivesASupplyAndGear() {
		ServerPlayer player = game.join("Looter");
		BlockPos pos = new BlockPos(2, 0, 2);
		player.m_9236_().m_46597_(pos, ModBlocks.SUPPLY_CRATE.get().m_49966_(), 3);
		game.client.useBlock(pos);
		// The second click is on a position where nothing was placed, so only the crate's use
		// should yield items.
		game.client.useBlock(new BlockPos(3, 0, 3));
		assertEquals(2, player.m_150109_().m_8020_(0).m_41613_() + player.m_150109_().m_8020_(1).m_41613_());
		assertTrue(Game.sounds(player.m_9236_()).contains("supply_crate_open"));
	}
}
