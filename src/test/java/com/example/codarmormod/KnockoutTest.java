/*
 * Covers the knockout state between a lethal hit and death: the victim is downed with its
 * inventory held back, dies when the timer runs out or the downed pool is drained, and is revived
 * by itself with a self-revive item while standing still or by a teammate, faster for a
 * specialist.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.codarmormod.network.ArmorHitPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class KnockoutTest {
	private final Game game = new Game();

	/**
	 * Connects the client as this player first, since H is pressed on the client and acts for
	 * whoever it plays.
	 */
	private void pressH(ServerPlayer player) {
		game.client.connect(player);
		game.client.pressKey(GLFW.GLFW_KEY_H);
		game.tick(1);
	}

	@Test
	void lethalHitDownsThenTheTimerKillsAndItemsComeBack() {
		ServerPlayer victim = game.join("Downed");
		ServerPlayer attacker = game.join("Knocker");
		victim.m_150109_().m_6836_(0, new ItemStack(ModItems.STIM.get()));
		Game.hit(attacker, victim, 18.0F);
		// 18 of 20 health is survivable; the next 5 points would go below zero, so the victim is
		// downed at 1 health instead.
		assertFalse(KnockoutManager.isKnockedOut(victim));
		Game.hit(attacker, victim, 5.0F);
		assertTrue(KnockoutManager.isKnockedOut(victim));
		assertEquals(1.0F, victim.m_21223_());
		// Slot 0 empties while downed; the UAV added now must still be there after death beside
		// the returned stim.
		assertTrue(victim.m_150109_().m_8020_(0).m_41619_());
		victim.m_150109_().m_36054_(new ItemStack(ModItems.UAV_ITEM.get()));
		assertTrue(Game.received(attacker).stream().anyMatch(ArmorHitPacket.class::isInstance));
		game.tick(1);
		assertTrue(game.hud().contains("ВЫ НОКАУТИРОВАНЫ"));
		game.tick(Config.KNOCKOUT_TIME_TICKS.get());
		assertTrue(victim.m_21224_());
		assertTrue(victim.m_150109_().m_8020_(0).m_150930_(ModItems.STIM.get()));
		assertEquals(1, victim.m_150109_().count(ModItems.UAV_ITEM.get()));
	}

	@Test
	void aDownedPlayerWhoLeavesTakesTheirItems() {
		ServerPlayer victim = game.join("Leaver");
		victim.m_150109_().m_6836_(3, new ItemStack(ModItems.STIM.get()));
		Game.hit(game.join("Camper"), victim, 30.0F);
		game.server.leave(victim);
		assertTrue(victim.m_150109_().m_8020_(3).m_150930_(ModItems.STIM.get()));
	}

	@Test
	void hitsOnADownedPlayerDrainThePoolThenKill() {
		ServerPlayer victim = game.join("Drained");
		ServerPlayer attacker = game.join("Finisher");
		Game.hit(attacker, victim, 30.0F);
		// After 30 downs the player, 15 more leave 5 points of the downed pool, as the HUD shows;
		// the last 5 kill.
		Game.hit(attacker, victim, 15.0F);
		assertTrue(KnockoutManager.isKnockedOut(victim));
		assertTrue(game.hud().contains("Защита: 5.0 HP"));
		Game.hit(attacker, victim, 5.0F);
		assertTrue(victim.m_21224_());
	}

	@Test
	void selfReviveNeedsTheItemAndStillness() {
		ServerPlayer player = game.join("Survivor");
		Game.hit(game.join("Foe"), player, 30.0F);
		pressH(player);
		// Without a self-revive item the press does nothing.
		game.tick(Config.SELF_REVIVE_TIME_TICKS.get());
		assertTrue(KnockoutManager.isKnockedOut(player));
		player.m_150109_().m_6836_(5, new ItemStack(ModItems.SELF_REVIVE.get(), 2));
		pressH(player);
		game.tick(10);
		// Moving 10 ticks into the revive breaks it, so a full wait still leaves the player
		// downed.
		player.m_6034_(1, 0, 0);
		game.tick(Config.SELF_REVIVE_TIME_TICKS.get());
		assertTrue(KnockoutManager.isKnockedOut(player));
		pressH(player);
		// The revive completes exactly at the configured time after the press: 3 ticks short is
		// still downed.
		game.tick(Config.SELF_REVIVE_TIME_TICKS.get() - 3);
		assertTrue(KnockoutManager.isKnockedOut(player));
		game.tick(3);
		assertFalse(KnockoutManager.isKnockedOut(player));
		// Revived at 6 health with one of the two items used.
		assertEquals(6.0F, player.m_21223_());
		assertEquals(1, player.m_150109_().m_8020_(5).m_41613_());
	}

	@Test
	void anAllyRevivesAndAnEnemyCannot() {
		ServerPlayer ally = game.join("Medic");
		ServerPlayer downed = game.join("Fallen");
		ServerPlayer enemy = game.join("Rival");
		game.team("blue", downed, ally);
		game.team("red", enemy);
		Game.hit(enemy, downed, 30.0F);
		// An enemy's request, made on the server directly, must not start a revive.
		KnockoutManager.requestRevive(enemy);
		game.tick(Config.SELF_REVIVE_TIME_TICKS.get());
		assertTrue(KnockoutManager.isKnockedOut(downed));
		pressH(ally);
		assertTrue(game.hud().contains("РЕАНИМАЦИЯ СОЮЗНИКА"));
		game.tick(Config.SELF_REVIVE_TIME_TICKS.get());
		assertFalse(KnockoutManager.isKnockedOut(downed));
	}

	@Test
	void aSpecialistRevivesInHalfTheTime() {
		ServerPlayer downed = game.join("Hurt");
		ServerPlayer ally = game.join("Expert");
		game.team("green", downed, ally);
		game.wearVest(ally, new ItemStack(ModItems.BODY_ARMOR.get()));
		ArmorGameHandler.getData(ally).setSpecialist(true);
		Game.hit(game.join("Raider"), downed, 30.0F);
		pressH(ally);
		// Half the self-revive time, rounded down by integer division, is enough for a specialist
		// teammate.
		game.tick(Config.SELF_REVIVE_TIME_TICKS.get() / 2);
		assertFalse(KnockoutManager.isKnockedOut(downed));
	}
}
