/*
 * Checks the kill feed: a player's kill shows killer and victim with a score popup and a sound, a
 * squad wipe is marked only when a team's last member falls, and a death with no player killer
 * sends no feed message.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.codarmormod.network.KillFeedPacket;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class EliminationTest {
	private final Game game = new Game();

	/**
	 * The first 30-point hit only knocks the victim out; the second drains the downed pool and
	 * kills.
	 */
	private static void kill(ServerPlayer killer, ServerPlayer victim) {
		Game.hit(killer, victim, 30.0F);
		Game.hit(killer, victim, 30.0F);
	}

	@Test
	void aKillShowsInTheFeedWithAPopupAndTheEliminationSound() {
		ServerPlayer killer = game.join("Hunter");
		ServerPlayer victim = game.join("Prey");
		kill(killer, victim);
		String hud = game.hud();
		// The HUD joins each drawn string with a newline, so this matches killer, separator and
		// victim drawn one after another.
		assertTrue(hud.contains("Hunter\n»\nPrey"), hud);
		assertTrue(hud.contains("+100 Устранение"), hud);
		assertFalse(hud.contains("Prey\n◆"), hud);
		assertTrue(Game.sounds(game.client.f_91073_).contains("enliminated"));
		assertTrue(Game.received(victim).stream().anyMatch(KillFeedPacket.class::isInstance));
	}

	@Test
	void wipingTheLastOfATeamMarksASquadWipe() {
		ServerPlayer killer = game.join("Wiper");
		ServerPlayer first = game.join("RedOne");
		ServerPlayer second = game.join("RedTwo");
		game.team("red", first, second);
		kill(killer, first);
		assertFalse(game.hud().contains("RedOne\n◆"));
		kill(killer, second);
		assertTrue(game.hud().contains("RedTwo\n◆ ОТРЯД"));
	}

	@Test
	void aDeathWithNoPlayerKillerSendsNothing() {
		ServerPlayer player = game.join("Faller");
		player.m_142535_(40.0F, 1.0F, player.m_269291_().m_268989_());
		game.tick(Config.KNOCKOUT_TIME_TICKS.get());
		assertTrue(player.m_21224_());
		assertFalse(Game.received(player).stream().anyMatch(KillFeedPacket.class::isInstance));
	}
}
