/*
 * Drives the shared Game harness through armor scenarios: a worn vest takes damage before health,
 * the G key inserts plates under a cooldown up to the armor cap, and the armor state travels with
 * the vest stack rather than the player. Assertions read server data, each player's received
 * messages and what the client hears and draws.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.codarmormod.network.ArmorImpactSoundPacket;
import com.example.codarmormod.network.DamagePacket;
import com.example.codarmormod.network.SyncArmorDataPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ArmorTest {
	private final Game game = new Game();

	/**
	 * Puts a fresh vest in slot 38, the slot Game.wearVest fills, and the requested plates in
	 * inventory slot 1, which later assertions read back.
	 */
	private ServerPlayer armored(String name, int plates) {
		ServerPlayer player = game.join(name);
		game.wearVest(player, new ItemStack(ModItems.BODY_ARMOR.get()));
		player.m_150109_().m_6836_(1, new ItemStack(ModItems.ARMOR_PLATE.get(), plates));
		return player;
	}

	private static float armor(ServerPlayer player) {
		return ArmorGameHandler.getData(player).getArmorHealth();
	}

	@Test
	void armorTakesTheHitBeforeHealthAndTheAttackerSeesTheMarker() {
		ServerPlayer attacker = game.join("Gunner");
		ServerPlayer victim = armored("Vested", 0);
		// Using two plates from the hand fills one plate: the 4-point hit below leaves 6, so the
		// armor held 10 before it.
		Game.hold(victim, ModItems.ARMOR_PLATE.get(), 2);
		victim.useItem(InteractionHand.MAIN_HAND);
		attacker.m_6034_(0, 0, -5);
		Game.hit(attacker, victim, 4.0F);
		assertEquals(6.0F, armor(victim));
		assertEquals(20.0F, victim.m_21223_());
		assertTrue(game.hud().contains("✕"));
		assertTrue(Game.received(victim).stream().anyMatch(DamagePacket.class::isInstance));
		assertTrue(Game.received(victim).stream().anyMatch(ArmorImpactSoundPacket.class::isInstance));
		assertTrue(Game.received(victim).stream().anyMatch(SyncArmorDataPacket.class::isInstance));
		game.tick(1);
		// After one tick the victim as seen in the client's level shows the same 6 points, so the
		// sync reached the client.
		assertEquals(6.0F, ArmorGameHandler.getData(game.client.f_91073_.m_46003_(victim.m_20148_())).getArmorHealth());
		// A hit larger than the armor breaks it and the rest goes to health.
		Game.hit(attacker, victim, 10.0F);
		// The 10-point hit meets 6 points of armor: armor drops to 0 and the other 4 come off
		// health, 20 - 4 = 16.
		assertEquals(0.0F, armor(victim));
		assertEquals(16.0F, victim.m_21223_());
		assertTrue(Game.sounds(victim.m_9236_()).contains("armor_crack"));
	}

	@Test
	void victimHearsTheImpactAndSeesWhereTheHitCameFrom() {
		ServerPlayer victim = armored("Listener", 1);
		ServerPlayer attacker = game.join("Shooter");
		game.client.pressKey(GLFW.GLFW_KEY_G);
		game.tick(1);
		attacker.m_6034_(0, 0, -5);
		Game.hit(attacker, victim, 3.0F);
		assertTrue(Game.sounds(game.client.f_91073_).contains("armor_hit"));
		// The arrow must be drawn with y above 135, half the 270-pixel window height, so it lies
		// in the lower half of the screen.
		assertTrue(game.client.renderGui().texts.stream().anyMatch(t -> t.text().equals("▲") && t.y() > 135));
	}

	@Test
	void withoutAVestHealthTakesTheWholeHit() {
		ServerPlayer victim = game.join("Bare");
		Game.hit(game.join("Hitter"), victim, 5.0F);
		assertEquals(15.0F, victim.m_21223_());
	}

	@Test
	void gInsertsOnePlateThenWaitsForTheCooldownAndStopsWhenFull() {
		ServerPlayer player = armored("Plater", 5);
		for (int press = 0; press < 5; press++) {
			game.client.pressKey(GLFW.GLFW_KEY_G);
			game.tick(press == 0 ? 1 : Config.PLATE_COOLDOWN_TICKS.get() + 1);
		}
		// Three of the five plates reach the 30-point cap at 10 each and two stay in slot 1; the
		// last two presses find the vest full.
		assertEquals(30.0F, armor(player));
		assertEquals(2, player.m_150109_().m_8020_(1).m_41613_());
		assertTrue(Game.sounds(player.m_9236_()).contains("plate_place"));
		game.wearVest(player, ItemStack.f_41583_);
		game.client.pressKey(GLFW.GLFW_KEY_G);
		game.tick(1);
		assertEquals(2, player.m_150109_().m_8020_(1).m_41613_());
	}

	@Test
	void plateWaitsForTheCooldown() {
		ServerPlayer player = armored("Hasty", 2);
		game.client.pressKey(GLFW.GLFW_KEY_G);
		game.tick(1);
		game.client.pressKey(GLFW.GLFW_KEY_G);
		game.tick(1);
		// The second press comes within the cooldown, so only one plate goes in: 10 armor and one
		// plate left.
		assertEquals(10.0F, armor(player));
		assertEquals(1, player.m_150109_().m_8020_(1).m_41613_());
	}

	@Test
	void eachVestKeepsItsOwnState() {
		ServerPlayer first = armored("Owner", 1);
		ItemStack vest = first.m_150109_().m_8020_(38);
		game.client.pressKey(GLFW.GLFW_KEY_G);
		game.tick(1);
		game.wearVest(first, new ItemStack(ModItems.BODY_ARMOR.get()));
		// A new vest starts empty, the old one brings back its 10 points, no vest reads 0, and
		// another player wearing the old vest gets those 10.
		assertEquals(0.0F, armor(first));
		game.wearVest(first, vest);
		assertEquals(10.0F, armor(first));
		game.wearVest(first, ItemStack.f_41583_);
		assertEquals(0.0F, armor(first));
		ServerPlayer second = game.join("Borrower");
		game.wearVest(second, vest);
		assertEquals(10.0F, armor(second));
	}
}
